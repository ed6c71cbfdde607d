package top.wellalio.cron.spring.scheduler;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.context.annotation.Import;

import top.wellalio.cron.spring.CronTaskRegisterPostProcessor;

/**
 * Registers the cron methods of the container's beans into the default
 * {@link SpringCronTaskRepository}.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Import({CronTaskRegisterPostProcessor.class, SpringCronTaskRepository.class})
public @interface EnableScheduling {
}
