package top.wellalio.cron.cron4j.repository;

import it.sauronsoftware.cron4j.Scheduler;
import it.sauronsoftware.cron4j.Task;
import it.sauronsoftware.cron4j.TaskExecutionContext;

import top.wellalio.cron.core.repository.CronTaskRepository;
import top.wellalio.cron.core.repository.RunnableTaskBody;
import top.wellalio.cron.core.repository.TaskBody;

/**
 * The {@link CronTaskRepository} of cron4j: a {@link RunnableTaskBody} runs as a
 * cron4j {@link Task}, a {@link FileTaskBody} is scheduled as a task file.
 */
public class Cron4jCronTaskRepository implements CronTaskRepository {

	private final Scheduler scheduler;

	public Cron4jCronTaskRepository(Scheduler scheduler) {
		this.scheduler = scheduler;
	}

	@Override
	public String save(String cron, TaskBody taskBody) {
		if (taskBody instanceof FileTaskBody fileTaskBody) {
			// The file holds its own patterns and may hold several tasks.
			scheduler.scheduleFile(fileTaskBody.getFile());
			return null;
		}
		Runnable runnable = ((RunnableTaskBody) taskBody).getRunnable();
		Task task = new Task() {
			@Override
			public void execute(TaskExecutionContext context) {
				runnable.run();
			}
		};
		scheduler.schedule(cron, task);
		return String.valueOf(task.getId());
	}
}
