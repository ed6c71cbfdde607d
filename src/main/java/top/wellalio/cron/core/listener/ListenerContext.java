package top.wellalio.cron.core.listener;

/**
 * What a {@link CronListener} learns of one run of a task.
 */
public interface ListenerContext {

    String getID();

    /**
     * The framework's own object for the run.
     */
    Object getSourceContext();

}
