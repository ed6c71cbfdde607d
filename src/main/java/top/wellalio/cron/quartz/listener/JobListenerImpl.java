/*
 * Connects Quartz job callbacks to the collector. jobToBeExecuted reports a start, and
 * jobWasExecuted reports success or failure. Each is given the JobExecutionContext, which is
 * wrapped in a QuartzListenerContent. A vetoed run triggers no listener event.
 */
package top.wellalio.cron.quartz.listener;

import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;
import org.quartz.JobListener;

import top.wellalio.cron.core.listener.CronListenerCollector;
import top.wellalio.cron.core.listener.ListenerContextTypeProvider;

/**
 * Quartz的任务监听适配器。
 *
 * <p>Quartz adaptor of {@link CronListenerCollector}, to be added to the scheduler's listener
 * manager.
 */
@ListenerContextTypeProvider(QuartzListenerContent.class)
public class JobListenerImpl extends CronListenerCollector implements JobListener {

    @Override
    public String getName() {
        // Derived from the class, so every instance reports the same name.
        return getClass().getName();
    }

    @Override
    public void jobToBeExecuted(JobExecutionContext context) {
        doStartListener(context);
    }

    @Override
    public void jobExecutionVetoed(JobExecutionContext context) {
    }

    /**
     * A null jobException means the job returned normally. Any other value is reported as a
     * failure, with the exception passed on unchanged.
     */
    @Override
    public void jobWasExecuted(JobExecutionContext context, JobExecutionException jobException) {
        if (jobException == null) {
            doSuccessListener(context);
        } else {
            doFailedListener(context, jobException);
        }
    }

}
