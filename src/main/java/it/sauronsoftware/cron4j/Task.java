package it.sauronsoftware.cron4j;

/**
 * cron4j 2.2.5's own Task, kept beside the jar as TaskTable is, with one change:
 * {@link #getId()} is public, so that a listener can tell which task ran.
 */
public abstract class Task {

    private Object id = GUIDGenerator.generate();

    public Task() {
    }

    public Object getId() {
        return id;
    }

    public boolean canBePaused() {
        return false;
    }

    public boolean canBeStopped() {
        return false;
    }

    public boolean supportsStatusTracking() {
        return false;
    }

    public boolean supportsCompletenessTracking() {
        return false;
    }

    public abstract void execute(TaskExecutionContext context) throws RuntimeException;

}
