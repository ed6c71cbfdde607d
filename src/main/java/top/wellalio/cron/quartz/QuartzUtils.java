package top.wellalio.cron.quartz;

import org.quartz.JobKey;

/**
 * Quartz工具类。
 *
 * <p>Quartz utilities.
 */
public final class QuartzUtils {

    private QuartzUtils() {
    }

    /**
     * Return the job key's group and name as one id.
     */
    public static String getIdBySerializeJobKey(JobKey jobKey) {
        return jobKey.getGroup() + "." + jobKey.getName();
    }

}
