/*
 * Starts a Spring Boot context whose tick method carries a cron annotation for every second, keeps
 * the context open for 3.5 seconds, then closes it, so any registered scheduler gets roughly three
 * chances to print.
 */
package example;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.SpringBootConfiguration;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.scheduling.annotation.Scheduled;

@SpringBootConfiguration(proxyBeanMethods = false)
@EnableAutoConfiguration
public class Example {

    @Scheduled(cron = "* * * * * *")
    public void tick() {
        System.out.println("cron method ran at " + java.time.LocalTime.now());
    }

    public static void main(String[] args) throws InterruptedException {
        ConfigurableApplicationContext context = SpringApplication.run(Example.class, args);
        // The sleep is the only thing keeping main from closing the context before the first tick.
        Thread.sleep(3_500);
        context.close();
    }

}
