package top.wellalio.cron.core.repository;

import java.util.UUID;

/**
 * {@link TaskBody} running a {@link Runnable}, under an ID generated once per body.
 */
public class RunnableTaskBody implements TaskBody {

    private final String id = UUID.randomUUID().toString();

    private final Runnable runnable;

    public RunnableTaskBody(Runnable runnable) {
        this.runnable = runnable;
    }

    public Runnable getRunnable() {
        return runnable;
    }

    public String getId() {
        return id;
    }

}
