package top.wellalio.cron.hutool.repository;

import cn.hutool.cron.task.InvokeTask;

import top.wellalio.cron.core.repository.TaskBody;

/**
 * An internal assumption specification of the Hutool
 * framework built on the internal hypothesis specification
 * {@link TaskBody}, which serves to assist in integrating
 * the object of the {@link InvokeTask} directly into the
 * framework as a customized solution repository.
 *
 * @see TaskBody
 */
public class InvokeTaskBody implements TaskBody {

    private final InvokeTask invokeTask;

    public InvokeTaskBody(InvokeTask invokeTask) {
        this.invokeTask = invokeTask;
    }

    /**
     * Returns the wrapped task exactly as passed in. The constructor does not check for null, so
     * this may return null.
     */
    public InvokeTask getInvokeTask() {
        return invokeTask;
    }

}
