package top.wellalio.cron.hutool.repository;

import top.wellalio.cron.core.repository.RunnableTaskBody;

/**
 * Inherit the upgraded version of {@link RunnableTaskBody},
 * which directly defines IDs.
 *
 * @see RunnableTaskBody
 */
public class DefineIDRunnableTaskBody extends RunnableTaskBody {

    private final String id;

    public DefineIDRunnableTaskBody(Runnable runnable, String id) {
        super(runnable);
        this.id = id;
    }

    /**
     * Returns the ID given at construction in place of the one the parent would supply. A null ID
     * is kept as is.
     */
    @Override
    public String getId() {
        return id;
    }

}
