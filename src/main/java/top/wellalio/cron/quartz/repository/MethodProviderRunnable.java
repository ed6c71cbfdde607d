package top.wellalio.cron.quartz.repository;

import java.lang.reflect.Method;

/**
 * 提供其所执行方法的任务。
 *
 * <p>A {@link Runnable} that exposes the method it runs.
 */
public interface MethodProviderRunnable extends Runnable {

    /**
     * Return the method run by this runnable.
     */
    Method getMethod();

}
