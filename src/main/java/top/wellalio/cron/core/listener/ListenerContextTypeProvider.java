package top.wellalio.cron.core.listener;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the {@link ListenerContext} type that a {@link CronListenerCollector}
 * builds from its framework's object, through a one-argument constructor.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ListenerContextTypeProvider {

    Class<? extends ListenerContext> value();

}
