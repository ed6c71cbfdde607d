/*
 * Scans each bean after initialization for methods annotated with Scheduled that carry a non-empty
 * cron. Each such method is saved as a new RunnableTaskBody around a CronMethodRunnable into
 * whichever CronTaskRepository bean the factory supplies. The repository is looked up at each
 * save, not at injection, so a repository defined by the application is used in place of the
 * default.
 */
package top.wellalio.cron.spring;

import java.lang.reflect.Method;
import java.util.Map;

import org.springframework.aop.support.AopUtils;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.BeanFactoryAware;
import org.springframework.beans.factory.config.BeanPostProcessor;
import org.springframework.core.annotation.AnnotationUtils;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.util.ReflectionUtils;

import top.wellalio.cron.core.repository.CronMethodRunnable;
import top.wellalio.cron.core.repository.CronTaskRepository;
import top.wellalio.cron.core.repository.RunnableTaskBody;

/**
 * Saves each bean method annotated with {@link Scheduled} that has a cron into
 * the container's {@link CronTaskRepository}.
 */
public class CronTaskRegisterPostProcessor implements BeanPostProcessor, BeanFactoryAware {

    private BeanFactory beanFactory;

    private Map<String, Object> metadata;

    @Override
    public void setBeanFactory(BeanFactory beanFactory) {
        this.beanFactory = beanFactory;
    }

    public void setMetadata(Map<String, Object> metadata) {
        this.metadata = metadata;
    }

    @Override
    public Object postProcessAfterInitialization(Object bean, String beanName) {
        // getTargetClass looks behind AOP proxies so annotations on the real class are found.
        // getUniqueDeclaredMethods also covers superclass methods, leaving out overridden
        // duplicates.
        for (Method method : ReflectionUtils.getUniqueDeclaredMethods(AopUtils.getTargetClass(bean))) {
            Scheduled scheduled = AnnotationUtils.findAnnotation(method, Scheduled.class);
            // fixedDelay, fixedRate and similar schedules are ignored because only cron is
            // handled. Each matching method gets its own body and so its own random ID, which save
            // returns and this code discards.
            if (scheduled != null && !scheduled.cron().isEmpty()) {
                beanFactory.getBean(CronTaskRepository.class)
                        .save(scheduled.cron(), new RunnableTaskBody(new CronMethodRunnable(bean, method)));
            }
        }
        // The bean is returned unchanged, so nothing is wrapped or proxied here.
        return bean;
    }

}
