/*
 * Connects cron4j's scheduler callbacks to the collector. Launching, success and failure each pass
 * the TaskExecutor as the source object, which is wrapped in a Cron4jListenerContent, through its
 * one-argument constructor, for every listener.
 */
package top.wellalio.cron.cron4j.listener;

import it.sauronsoftware.cron4j.SchedulerListener;
import it.sauronsoftware.cron4j.TaskExecutor;

import top.wellalio.cron.core.listener.CronListenerCollector;
import top.wellalio.cron.core.listener.ListenerContextTypeProvider;

/**
 * cron4j adaptor of {@link CronListenerCollector}, to be added to the
 * scheduler with {@code addSchedulerListener}.
 */
@ListenerContextTypeProvider(Cron4jListenerContent.class)
public class SchedulerListenerImpl extends CronListenerCollector implements SchedulerListener {

	@Override
	public void taskLaunching(TaskExecutor executor) {
		doStartListener(executor);
	}

	@Override
	public void taskSucceeded(TaskExecutor executor) {
		doSuccessListener(executor);
	}

	@Override
	public void taskFailed(TaskExecutor executor, Throwable exception) {
		doFailedListener(executor, exception);
	}
}
