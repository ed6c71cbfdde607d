package top.wellalio.cron.autoconfigure;

import top.wellalio.cron.spring.CronTaskRegisterPostProcessor;

/**
 * At present, this is only used in the configuration context
 * to distinguish it when registering BeanDefinition and simplify the code.
 */
public class ConfiguredCronTaskRegisterPostProcessor extends CronTaskRegisterPostProcessor { }
