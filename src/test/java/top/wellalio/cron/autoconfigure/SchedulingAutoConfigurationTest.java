/*
 * Checks the auto-configuration's two outcomes for the cron method of CronBean. With no repository
 * of its own, the context holds SpringCronTaskRepository and tick really runs. When the
 * application defines a CronTaskRepository, the default is absent and the cron method is handed to
 * the application's repository instead.
 */
package top.wellalio.cron.autoconfigure;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.jupiter.api.Test;
import org.springframework.boot.autoconfigure.AutoConfigurations;
import org.springframework.boot.test.context.runner.ApplicationContextRunner;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.scheduling.annotation.Scheduled;

import top.wellalio.cron.core.listener.RecordingListener;
import top.wellalio.cron.core.repository.CronTaskRepository;
import top.wellalio.cron.core.repository.RunnableTaskBody;
import top.wellalio.cron.core.repository.TaskBody;
import top.wellalio.cron.spring.scheduler.SpringCronTaskRepository;

class SchedulingAutoConfigurationTest {

    /**
     * Every context started by this runner contains CronBean, so its annotated methods pass
     * through the registering post-processor.
     */
    private final ApplicationContextRunner runner = new ApplicationContextRunner()
            .withConfiguration(AutoConfigurations.of(SchedulingAutoConfiguration.class))
            .withBean(CronBean.class);

    static class CronBean {

        final RecordingListener recorder = new RecordingListener();

        @Scheduled(cron = "* * * * * *")
        void tick() {
            recorder.record("ran");
        }

        /**
         * Must never be saved: the second test expects the cron of tick as the only key.
         */
        @Scheduled(fixedDelay = 1000)
        void notCron() {
            recorder.record("ran without cron");
        }
    }

    @Configuration
    static class BackendConfiguration extends AbstractImplsCommonConfiguration {

        /**
         * Keyed by cron string, so two methods with the same cron would overwrite each other; here
         * only one cron exists.
         */
        final Map<String, TaskBody> saved = new ConcurrentHashMap<>();

        @Bean
        CronTaskRepository backendRepository() {
            // A stub repository that schedules nothing and returns a null ID, recording only what
            // it was given.
            return (cron, taskBody) -> {
                saved.put(cron, taskBody);
                return null;
            };
        }
    }

    @Test
    void cronMethodRunsThroughDefaultRepository() {
        runner.run(context -> {
            assertThat(context).hasSingleBean(SpringCronTaskRepository.class);
            // heard waits up to 70 seconds, and the every-second cron should fire within about a
            // second.
            assertThat(context.getBean(CronBean.class).recorder.heard("ran")).isTrue();
        });
    }

    @Test
    void applicationRepositoryTakesTheCronMethods() {
        runner.withUserConfiguration(BackendConfiguration.class).run(context -> {
            assertThat(context).doesNotHaveBean(SpringCronTaskRepository.class);
            Map<String, TaskBody> saved = context.getBean(BackendConfiguration.class).saved;
            assertThat(saved).containsOnlyKeys("* * * * * *");
            ((RunnableTaskBody) saved.get("* * * * * *")).getRunnable().run();
            assertThat(context.getBean(CronBean.class).recorder.heard("ran")).isTrue();
        });
    }

}
