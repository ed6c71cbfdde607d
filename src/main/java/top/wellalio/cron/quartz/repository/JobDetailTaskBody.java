package top.wellalio.cron.quartz.repository;

import org.quartz.JobDetail;

import top.wellalio.cron.core.repository.TaskBody;

/**
 * {@link TaskBody} 打包jobDetail对象实现。
 *
 * <p>{@link TaskBody} implementation based on {@link JobDetail} object.
 *
 * @see JobDetail
 */
public class JobDetailTaskBody implements TaskBody {

    /**
     * JobDetail object
     */
    private final JobDetail jobDetail;

    /**
     * Creates a task body for the given job detail.
     */
    public JobDetailTaskBody(JobDetail jobDetail) {
        // Kept as given with no null check; getJobDetail returns this same reference.
        this.jobDetail = jobDetail;
    }

    /**
     * return jobDetail.
     */
    public JobDetail getJobDetail() {
        return jobDetail;
    }

}
