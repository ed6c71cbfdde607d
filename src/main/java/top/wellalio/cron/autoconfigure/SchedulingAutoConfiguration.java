package top.wellalio.cron.autoconfigure;

import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Role;

import top.wellalio.cron.core.repository.CronTaskRepository;
import top.wellalio.cron.spring.scheduler.EnableScheduling;

/**
 * This configuration class handles the dynamic loading of scheduling module capabilities.
 *
 * <p>Through annotation {@link Role} identifies the infrastructure role for the entire configuration
 * class; the effect of annotation {@link ConditionalOnMissingBean} is to skip this configuration
 * if there is already a {@link CronTaskRepository} Bean in the current container; otherwise the
 * scheduling capabilities brought about by the annotation {@link EnableScheduling} are loaded.
 */
@Configuration(proxyBeanMethods = false)
@Role(BeanDefinition.ROLE_INFRASTRUCTURE)
@EnableScheduling
@ConditionalOnMissingBean(CronTaskRepository.class)
public class SchedulingAutoConfiguration {
}
