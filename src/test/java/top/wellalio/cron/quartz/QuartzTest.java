/*
 * Runs the default Quartz scheduler with the Quartz repository and listener adaptor. It saves a
 * runnable body, a prebuilt JobDetail and a failing runnable. It checks the "group.name" IDs
 * returned by save, that both kinds of job run, and that start, success and failure reach the
 * listener.
 */
package top.wellalio.cron.quartz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.quartz.Job;
import org.quartz.JobBuilder;
import org.quartz.JobExecutionContext;
import org.quartz.Scheduler;
import org.quartz.impl.StdSchedulerFactory;

import top.wellalio.cron.core.listener.RecordingListener;
import top.wellalio.cron.core.repository.RunnableTaskBody;
import top.wellalio.cron.quartz.listener.JobListenerImpl;
import top.wellalio.cron.quartz.repository.JobDetailTaskBody;
import top.wellalio.cron.quartz.repository.QuartzCronTaskRepository;

class QuartzTest {

    /**
     * Static because DetailJob instances are created by Quartz through the fallback job factory,
     * with no access to the test instance.
     */
    static final RecordingListener RECORDER = new RecordingListener();

    /**
     * Public and static with a no-argument constructor, so SimpleJobFactory can create it.
     */
    public static class DetailJob implements Job {
        @Override
        public void execute(JobExecutionContext context) {
            RECORDER.record("ran detail");
        }
    }

    @Test
    void repositoryRunsEachBodyAndListenerHearsItsRuns() throws Exception {
        // The default scheduler is shared within the JVM and configured from Quartz's properties
        // or its defaults.
        Scheduler scheduler = StdSchedulerFactory.getDefaultScheduler();
        JobListenerImpl listener = new JobListenerImpl();
        listener.addListener(RECORDER);
        // Added without a matcher, so it hears every job on the scheduler.
        scheduler.getListenerManager().addJobListener(listener);
        QuartzCronTaskRepository repository = new QuartzCronTaskRepository(scheduler);
        // Quartz syntax: seconds first, with "?" leaving day-of-week unspecified, so it fires
        // every second.
        String every = "* * * * * ?";
        RunnableTaskBody body = new RunnableTaskBody(() -> RECORDER.record("ran runnable"));
        String id = repository.save(every, body);
        String detailId = repository.save(every,
                new JobDetailTaskBody(JobBuilder.newJob(DetailJob.class).withIdentity("detail", "test").build()));
        String failingId = repository.save(every, new RunnableTaskBody(() -> {
            throw new IllegalStateException("boom");
        }));
        scheduler.start();
        try {
            // Runnable bodies are keyed in Quartz's DEFAULT group under the body's UUID.
            assertEquals("DEFAULT." + body.getId(), id);
            // A JobDetail body keeps its own key, group test and name detail.
            assertEquals("test.detail", detailId);
            assertTrue(RECORDER.heard("ran runnable"));
            assertTrue(RECORDER.heard("ran detail"));
            assertTrue(RECORDER.heard("start " + id));
            assertTrue(RECORDER.heard("success " + id));
            // The runnable's exception reaches the listener wrapped, and RecordingListener unwraps
            // it down to "boom".
            assertTrue(RECORDER.heard("failed " + failingId + " boom"));
        } finally {
            // Shuts down the shared default scheduler so its threads do not outlive the test.
            scheduler.shutdown();
        }
    }

}
