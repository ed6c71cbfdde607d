package top.wellalio.cron.quartz;

import java.lang.reflect.Method;

import org.quartz.Job;
import org.quartz.JobExecutionContext;

import top.wellalio.cron.core.repository.CronMethodRunnable;

/**
 * 将单个方法包装成的job，使其方法保持作为job的级别。
 *
 * <p>Job that wraps a single method, keeping the method level as the job level.
 *
 * @see org.quartz.Job
 * @see CronMethodRunnable
 */
public class MethodLevelJob implements Job {

    /**
     * Runnable that invokes the target method.
     */
    private final CronMethodRunnable cronMethodRunnable;

    /**
     * Converts the specified method to jobs.
     *
     * @param target method body object
     * @param method Specified method.
     */
    public MethodLevelJob(Object target, Method method) {
        // Built once here, so every run of this job calls the same target and method.
        cronMethodRunnable = new CronMethodRunnable(target, method);
    }

    public CronMethodRunnable getCronMethodRunnable() {
        return cronMethodRunnable;
    }

    @Override
    public void execute(JobExecutionContext context) {
        // The Quartz context is ignored, and the method runs on the Quartz worker thread executing
        // this job.
        cronMethodRunnable.run();
    }

}
