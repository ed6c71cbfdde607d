/*
 * Holds the listeners for one scheduling framework and relays start, success and failure events to
 * each of them in order. The subclass hooks call doStartListener, doSuccessListener or
 * doFailedListener with the framework's own run object. tell wraps that object in a new context,
 * whose type comes from the subclass's annotation, and passes it to every listener.
 */
package top.wellalio.cron.core.listener;

import java.lang.reflect.Constructor;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;

/**
 * Base of the framework listener adaptors: turns the framework's object into
 * the {@link ListenerContext} type that the subclass's
 * {@link ListenerContextTypeProvider} names, and tells every listener.
 */
public abstract class CronListenerCollector {

    /**
     * A copy-on-write list lets addListener run while scheduler threads are iterating; each event
     * sees the listeners present when it started.
     */
    private final List<CronListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Evaluated once per instance from the runtime class, so a subclass without the annotation
     * fails in construction. getConstructors returns only public ones, and orElseThrow fails
     * construction if none takes exactly one argument.
     */
    private final Constructor<?> contextConstructor = Arrays
            .stream(getClass().getAnnotation(ListenerContextTypeProvider.class).value().getConstructors())
            .filter(constructor -> constructor.getParameterCount() == 1)
            .findFirst()
            .orElseThrow();

    public void addListener(CronListener listener) {
        listeners.add(listener);
    }

    protected void doStartListener(Object source) {
        tell(source, CronListener::onStart);
    }

    protected void doSuccessListener(Object source) {
        tell(source, CronListener::onSuccess);
    }

    protected void doFailedListener(Object source, Throwable exception) {
        tell(source, (listener, context) -> listener.onFailed(context, exception));
    }

    /**
     * Each event builds a fresh context. A listener that throws stops the forEach, so later
     * listeners miss that event.
     */
    private void tell(Object source, BiConsumer<CronListener, ListenerContext> event) {
        ListenerContext context;
        try {
            context = (ListenerContext) contextConstructor.newInstance(source);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        listeners.forEach(listener -> event.accept(listener, context));
    }

}
