package top.wellalio.cron.cron4j.listener;

import it.sauronsoftware.cron4j.TaskExecutor;

import top.wellalio.cron.core.listener.ListenerContext;

/**
 * The cron4j listener {@link #getSourceContext} property method is a
 * {@link TaskExecutor} object in which we can get context attributes about
 * the task, for example, {@link TaskExecutor#getTask()}.
 *
 * <p>The {@link #getID()} method of this class returns a string representation
 * of the task ID.
 */
public class Cron4jListenerContent implements ListenerContext {

	private final String id;
	private final TaskExecutor taskExecutor;

	public Cron4jListenerContent(TaskExecutor taskExecutor) {
		// The ID is turned into text once, at construction, so getID() keeps returning that value.
		// A null executor fails here.
		this.id = String.valueOf(taskExecutor.getTask().getId());
		this.taskExecutor = taskExecutor;
	}

	@Override
	public String getID() {
		return id;
	}

	@Override
	public Object getSourceContext() {
		// Returns the executor passed in, which gives access to its task.
		return taskExecutor;
	}
}
