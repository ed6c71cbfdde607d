package top.wellalio.cron.hutool.repository;

import cn.hutool.cron.Scheduler;

import top.wellalio.cron.core.repository.CronTaskRepository;
import top.wellalio.cron.core.repository.RunnableTaskBody;
import top.wellalio.cron.core.repository.TaskBody;

/**
 * The {@link CronTaskRepository} of the Hutool framework.
 *
 * @see InvokeTaskBody
 * @see SettingTaskBody
 * @see DefineIDRunnableTaskBody
 */
public class HutoolCronTaskRepository implements CronTaskRepository {

    private final Scheduler scheduler;

    public HutoolCronTaskRepository(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public String save(String cron, TaskBody taskBody) {
        if (taskBody instanceof InvokeTaskBody invokeTaskBody) {
            return scheduler.schedule(cron, invokeTaskBody.getInvokeTask());
        }
        if (taskBody instanceof SettingTaskBody settingTaskBody) {
            // The setting holds its own patterns and may hold several tasks.
            scheduler.schedule(settingTaskBody.getSetting());
            return null;
        }
        RunnableTaskBody runnableTaskBody = (RunnableTaskBody) taskBody;
        scheduler.schedule(runnableTaskBody.getId(), cron, runnableTaskBody.getRunnable());
        return runnableTaskBody.getId();
    }

}
