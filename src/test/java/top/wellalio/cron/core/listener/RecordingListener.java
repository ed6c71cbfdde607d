package top.wellalio.cron.core.listener;

import java.util.ArrayList;
import java.util.List;

/**
 * Test helper: a {@link CronListener} that records what it hears, beside what the tasks
 * themselves record, and waits within a bound to hear an event.
 */
public class RecordingListener implements CronListener {

    private final List<String> events = new ArrayList<>();

    public synchronized void record(String event) {
        events.add(event);
        notifyAll();
    }

    /**
     * Waits up to 70 seconds, enough for cron4j's next minute.
     */
    public synchronized boolean heard(String event) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 70_000;
        while (!events.contains(event) && System.currentTimeMillis() < deadline) {
            wait(1_000);
        }
        return events.contains(event);
    }

    @Override
    public void onStart(ListenerContext context) {
        record("start " + context.getID());
    }

    @Override
    public void onSuccess(ListenerContext context) {
        record("success " + context.getID());
    }

    @Override
    public void onFailed(ListenerContext context, Throwable exception) {
        while (exception.getCause() != null) {
            exception = exception.getCause();
        }
        record("failed " + context.getID() + " " + exception.getMessage());
    }

}
