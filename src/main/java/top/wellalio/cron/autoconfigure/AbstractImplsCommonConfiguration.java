package top.wellalio.cron.autoconfigure;

import java.util.Map;

import org.springframework.context.EnvironmentAware;
import org.springframework.context.annotation.Bean;
import org.springframework.core.env.Environment;
import org.springframework.core.env.EnvironmentCapable;
import org.springframework.lang.NonNull;

/**
 * The basic configuration class for the implementation layer.
 * <p>This configuration class mainly injects the associated environment
 * {@link Environment} into the configuration class and uniformly provides the
 * {@link #cronTaskRegisterPostProcessor()} method to provide the
 * {@link top.wellalio.cron.spring.CronTaskRegisterPostProcessor} instance.
 */
public abstract class AbstractImplsCommonConfiguration
        implements EnvironmentAware, EnvironmentCapable {

    /**
     * Spring assigns this through EnvironmentAware; until that callback runs it stays null.
     */
    private Environment environment;

    @Override
    public void setEnvironment(@NonNull Environment environment) {
        this.environment = environment;
    }

    @NonNull
    @Override
    public Environment getEnvironment() {
        return environment;
    }

    @Bean
    public ConfiguredCronTaskRegisterPostProcessor cronTaskRegisterPostProcessor() {
        ConfiguredCronTaskRegisterPostProcessor postProcessor =
                new ConfiguredCronTaskRegisterPostProcessor();
        // Metadata is fetched once, when this bean is created.
        postProcessor.setMetadata(getMetadata());
        return postProcessor;
    }

    /**
     * Subclasses override this to hand their own metadata to the post-processor; without an
     * override it receives null.
     */
    public Map<String, Object> getMetadata() {
        return null;
    }
}
