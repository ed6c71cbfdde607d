package top.wellalio.cron.core.repository;

/**
 * What a {@link CronTaskRepository} schedules; each framework adaptor
 * supplies the bodies it understands.
 */
public interface TaskBody {
}
