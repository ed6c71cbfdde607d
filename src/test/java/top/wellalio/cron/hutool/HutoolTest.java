/*
 * Runs a Hutool scheduler with the Hutool repository and listener adaptor attached. It saves four
 * kinds of body: a runnable with a chosen ID, an InvokeTask, a Setting and a runnable that fails.
 * It then checks that each runs and that the listener reports start, success and failure under the
 * IDs that save returned.
 */
package top.wellalio.cron.hutool;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.hutool.cron.Scheduler;
import cn.hutool.cron.task.InvokeTask;
import cn.hutool.setting.Setting;
import org.junit.jupiter.api.Test;

import top.wellalio.cron.core.listener.RecordingListener;
import top.wellalio.cron.core.repository.RunnableTaskBody;
import top.wellalio.cron.hutool.listener.TaskListenerImpl;
import top.wellalio.cron.hutool.repository.DefineIDRunnableTaskBody;
import top.wellalio.cron.hutool.repository.HutoolCronTaskRepository;
import top.wellalio.cron.hutool.repository.InvokeTaskBody;
import top.wellalio.cron.hutool.repository.SettingTaskBody;

class HutoolTest {

    /**
     * Static so the InvokeTask and Setting targets, whose instances Hutool creates itself, record
     * into the same listener as the test.
     */
    static final RecordingListener RECORDER = new RecordingListener();

    public void invoked() {
        RECORDER.record("ran invoke");
    }

    public void configured() {
        RECORDER.record("ran setting");
    }

    @Test
    void repositoryRunsEachBodyAndListenerHearsItsRuns() throws InterruptedException {
        // Enables the seconds field, so "* * * * * *" fires every second and not every minute.
        Scheduler scheduler = new Scheduler().setMatchSecond(true);
        TaskListenerImpl listener = new TaskListenerImpl();
        listener.addListener(RECORDER);
        scheduler.addListener(listener);
        HutoolCronTaskRepository repository = new HutoolCronTaskRepository(scheduler);
        String every = "* * * * * *";
        // The DefineIDRunnableTaskBody keeps its given ID, which the assertion below checks is
        // what save returns.
        String id = repository.save(every, new DefineIDRunnableTaskBody(() -> RECORDER.record("ran runnable"), "own"));
        // InvokeTask takes "class.method"; its ID is whatever the Hutool scheduler generated in
        // save.
        String invokeId = repository.save(every, new InvokeTaskBody(new InvokeTask(getClass().getName() + ".invoked")));
        Setting setting = new Setting();
        // The group is the package and the key is "HutoolTest.configured", so together they name
        // this class's configured method.
        setting.putByGroup("HutoolTest.configured", getClass().getPackageName(), every);
        assertNull(repository.save(every, new SettingTaskBody(setting)));
        // A plain RunnableTaskBody, so its ID is the body's random UUID.
        String failingId = repository.save(every, new RunnableTaskBody(() -> {
            throw new IllegalStateException("boom");
        }));
        // Scheduler threads are daemons, so they cannot keep the JVM alive if stop is skipped.
        scheduler.start(true);
        try {
            assertEquals("own", id);
            assertTrue(RECORDER.heard("ran runnable"));
            assertTrue(RECORDER.heard("ran invoke"));
            assertTrue(RECORDER.heard("ran setting"));
            assertTrue(RECORDER.heard("start own"));
            assertTrue(RECORDER.heard("success own"));
            assertTrue(RECORDER.heard("success " + invokeId));
            // RecordingListener follows the causes down to the root, so the message is just "boom"
            // however the exception was wrapped.
            assertTrue(RECORDER.heard("failed " + failingId + " boom"));
        } finally {
            // true also removes the scheduled tasks.
            scheduler.stop(true);
        }
    }

}
