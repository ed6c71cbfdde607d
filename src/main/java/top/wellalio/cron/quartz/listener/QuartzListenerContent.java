package top.wellalio.cron.quartz.listener;

import org.quartz.JobExecutionContext;

import top.wellalio.cron.core.listener.ListenerContext;
import top.wellalio.cron.quartz.QuartzUtils;

/**
 * Listener context wrapping the {@link JobExecutionContext} of a Quartz job,
 * identified by the id serialized from its job key.
 *
 * <p>包装Quartz任务{@link JobExecutionContext}的监听上下文对象，以其jobKey序列化后的id作为标识。
 *
 * @see JobExecutionContext
 * @see ListenerContext
 */
public class QuartzListenerContent implements ListenerContext {

    /**
     * Task id serialized from the job key.
     */
    private final String id;

    /**
     * Quartz providing object.
     */
    private final JobExecutionContext context;

    /**
     * Parametric construction method.
     */
    public QuartzListenerContent(JobExecutionContext context) {
        // A null context or job detail fails here with a NullPointerException, before the instance
        // exists.
        // The id is computed once here, so getID always returns the same value for this instance.
        this.id = QuartzUtils.getIdBySerializeJobKey(context.getJobDetail().getKey());
        this.context = context;
    }

    /**
     * Return the id serialized from the job key.
     */
    @Override
    public String getID() {
        return id;
    }

    /**
     * Get jobExecutionContext.
     */
    @Override
    public Object getSourceContext() {
        // This is the raw Quartz context, so callers cast it back to JobExecutionContext.
        return context;
    }

}
