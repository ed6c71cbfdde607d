package top.wellalio.cron.core.repository;

/**
 * The common contract of the scheduling backends.
 */
public interface CronTaskRepository {

    /**
     * Schedules the body on the cron expression.
     *
     * @return the task's ID, as {@link top.wellalio.cron.core.listener.ListenerContext#getID()}
     * reports it for its runs, or null for a body that holds several tasks
     */
    String save(String cron, TaskBody taskBody);

}
