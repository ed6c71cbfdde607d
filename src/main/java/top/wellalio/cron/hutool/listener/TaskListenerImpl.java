package top.wellalio.cron.hutool.listener;

import cn.hutool.cron.TaskExecutor;
import cn.hutool.cron.listener.TaskListener;

import top.wellalio.cron.core.listener.CronListenerCollector;
import top.wellalio.cron.core.listener.ListenerContextTypeProvider;

/**
 * Hutool framework adaptor based on the internal contract
 * {@link CronListenerCollector} form collector to
 * collect event listeners of corresponding tasks in
 * the framework.
 * <pre>
 *     for *:
 *          onStart      -> doStartListener
 *          onSucceeded  -> doSuccessListener
 *          onFailed     -> doFailedListener
 * </pre>
 *
 * @see CronListenerCollector
 * @see TaskListener
 * @see ListenerContextTypeProvider
 */
@ListenerContextTypeProvider(HutoolListenerContent.class)
public class TaskListenerImpl extends CronListenerCollector implements TaskListener {

    @Override
    public void onStart(TaskExecutor executor) {
        // Each callback passes the Hutool executor unchanged to the matching collector hook, so
        // listeners get the same instance Hutool supplied.
        doStartListener(executor);
    }

    @Override
    public void onSucceeded(TaskExecutor executor) {
        doSuccessListener(executor);
    }

    @Override
    public void onFailed(TaskExecutor executor, Throwable exception) {
        // The failure cause is forwarded as given, with no wrapping or rethrowing here.
        doFailedListener(executor, exception);
    }

}
