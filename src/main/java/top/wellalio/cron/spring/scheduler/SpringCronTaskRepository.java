/*
 * Default repository that runs runnable bodies on a ThreadPoolTaskScheduler owned by this bean.
 * The container calls afterPropertiesSet, which starts the scheduler before save can be used, and
 * calls destroy, which stops it when the context closes.
 */
package top.wellalio.cron.spring.scheduler;

import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.scheduling.concurrent.ThreadPoolTaskScheduler;
import org.springframework.scheduling.support.CronTrigger;

import top.wellalio.cron.core.repository.CronTaskRepository;
import top.wellalio.cron.core.repository.RunnableTaskBody;
import top.wellalio.cron.core.repository.TaskBody;

/**
 * The default {@link CronTaskRepository}: runs each {@link RunnableTaskBody}
 * on Spring's own task scheduler, started and shut down with the context.
 */
public class SpringCronTaskRepository implements CronTaskRepository, InitializingBean, DisposableBean {

    /**
     * With its default pool size of one thread, all cron methods run one after another on a single
     * thread.
     */
    private final ThreadPoolTaskScheduler taskScheduler = new ThreadPoolTaskScheduler();

    @Override
    public void afterPropertiesSet() {
        taskScheduler.initialize();
    }

    @Override
    public void destroy() {
        taskScheduler.shutdown();
    }

    @Override
    public String save(String cron, TaskBody taskBody) {
        // Only RunnableTaskBody is supported; any other body fails with ClassCastException.
        RunnableTaskBody body = (RunnableTaskBody) taskBody;
        // Spring's CronTrigger takes six fields including seconds, such as "* * * * * *".
        taskScheduler.schedule(body.getRunnable(), new CronTrigger(cron));
        // The ID is the body's own UUID; the scheduler's future is not kept.
        return body.getId();
    }

}
