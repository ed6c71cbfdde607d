/*
 * Schedules task bodies on a Quartz scheduler under cron triggers. The constructor installs a job
 * factory on the scheduler that first checks methodLevelJobs. save puts a prebuilt MethodLevelJob
 * there for each RunnableTaskBody before scheduling it, so the factory can hand that instance back
 * on every firing. Any other job is built by Quartz's SimpleJobFactory. The returned ID is
 * "group.name" of the job key.
 */
package top.wellalio.cron.quartz.repository;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.quartz.CronScheduleBuilder;
import org.quartz.JobBuilder;
import org.quartz.JobDetail;
import org.quartz.JobKey;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.TriggerBuilder;
import org.quartz.simpl.SimpleJobFactory;

import top.wellalio.cron.core.repository.CronTaskRepository;
import top.wellalio.cron.core.repository.RunnableTaskBody;
import top.wellalio.cron.core.repository.TaskBody;
import top.wellalio.cron.quartz.MethodLevelJob;
import top.wellalio.cron.quartz.QuartzUtils;

/**
 * Quartz的{@link CronTaskRepository}实现。
 *
 * <p>{@link CronTaskRepository} of Quartz: a {@link JobDetailTaskBody} is scheduled as it is, a
 * {@link RunnableTaskBody} as a {@link MethodLevelJob} keyed by the body's id, which the job
 * factory set on the scheduler hands out.
 */
public class QuartzCronTaskRepository implements CronTaskRepository {

    private final Scheduler scheduler;

    /**
     * Shared between save, which writes, and the job factory, which reads on Quartz worker
     * threads; hence a concurrent map.
     */
    private final Map<JobKey, MethodLevelJob> methodLevelJobs = new ConcurrentHashMap<>();

    public QuartzCronTaskRepository(Scheduler scheduler) throws SchedulerException {
        this.scheduler = scheduler;
        SimpleJobFactory simpleJobFactory = new SimpleJobFactory();
        // Replaces whatever job factory the scheduler had, so building this repository changes how
        // every job on that scheduler is instantiated.
        scheduler.setJobFactory((bundle, jobScheduler) -> {
            MethodLevelJob job = methodLevelJobs.get(bundle.getJobDetail().getKey());
            return job != null ? job : simpleJobFactory.newJob(bundle, jobScheduler);
        });
    }

    @Override
    public String save(String cron, TaskBody taskBody) {
        try {
            JobDetail jobDetail;
            if (taskBody instanceof JobDetailTaskBody jobDetailTaskBody) {
                jobDetail = jobDetailTaskBody.getJobDetail();
            } else {
                RunnableTaskBody runnableTaskBody = (RunnableTaskBody) taskBody;
                // withIdentity with only a name puts the job in Quartz's default group, so a body
                // with ID "abc" gets the key DEFAULT.abc.
                jobDetail = JobBuilder.newJob(MethodLevelJob.class).withIdentity(runnableTaskBody.getId()).build();
                // Registered before scheduleJob so the factory already finds the instance if the
                // trigger fires at once.
                methodLevelJobs.put(jobDetail.getKey(), new MethodLevelJob(runnableTaskBody.getRunnable(),
                        Runnable.class.getMethod("run")));
            }
            // The cron string uses Quartz syntax, with a seconds field and "?" for one of the day
            // fields, such as "* * * * * ?".
            scheduler.scheduleJob(jobDetail,
                    TriggerBuilder.newTrigger().withSchedule(CronScheduleBuilder.cronSchedule(cron)).build());
            return QuartzUtils.getIdBySerializeJobKey(jobDetail.getKey());
        } catch (SchedulerException | NoSuchMethodException e) {
            // An invalid cron expression or a duplicate job key surfaces here as an unchecked
            // exception.
            throw new IllegalStateException(e);
        }
    }

}
