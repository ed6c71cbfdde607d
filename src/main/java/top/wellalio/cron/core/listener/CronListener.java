package top.wellalio.cron.core.listener;

/**
 * Listener of task runs, told through a {@link CronListenerCollector}.
 */
public interface CronListener {

    void onStart(ListenerContext context);

    void onSuccess(ListenerContext context);

    void onFailed(ListenerContext context, Throwable exception);

}
