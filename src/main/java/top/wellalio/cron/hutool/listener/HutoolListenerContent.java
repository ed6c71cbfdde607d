package top.wellalio.cron.hutool.listener;

import cn.hutool.cron.TaskExecutor;

import top.wellalio.cron.core.listener.ListenerContext;

/**
 * The data class used to store contextual information for the Hutool
 * framework based on the internal abstract constraint {@link ListenerContext} early warning
 * listener.
 * <p>
 * It is just an internal upgrade to facilitate the conversion of
 * event listener information to the contract situation.
 *
 * @see ListenerContext
 * @see top.wellalio.cron.core.listener.CronListenerCollector
 */
public class HutoolListenerContent implements ListenerContext {

    private final String id;

    private final TaskExecutor taskExecutor;

    public HutoolListenerContent(TaskExecutor taskExecutor) {
        // The ID is read once, when the object is built, so later changes to the task's ID are not
        // seen. A null ID becomes the text "null".
        this.id = String.valueOf(taskExecutor.getCronTask().getId());
        this.taskExecutor = taskExecutor;
    }

    @Override
    public String getID() {
        return id;
    }

    @Override
    public Object getSourceContext() {
        // The raw Hutool executor is the source context, so listeners can cast it back to
        // TaskExecutor.
        return taskExecutor;
    }


}
