/*
 * Adapts a reflected no-argument method into a Runnable bound to one target object.
 */
package top.wellalio.cron.core.repository;

import java.lang.reflect.Method;

/**
 * Runnable that invokes a method without arguments on its target.
 */
public class CronMethodRunnable implements Runnable {

    private final Object target;

    private final Method method;

    public CronMethodRunnable(Object target, Method method) {
        // Lets package-private or private methods be invoked, such as a test bean's tick.
        method.setAccessible(true);
        this.target = target;
        this.method = method;
    }

    @Override
    public void run() {
        try {
            method.invoke(target);
        } catch (ReflectiveOperationException e) {
            // Exceptions the method itself throws arrive as InvocationTargetException, so they are
            // wrapped here too, with the original as the cause.
            throw new IllegalStateException("Cron method " + method + " failed", e);
        }
    }

}
