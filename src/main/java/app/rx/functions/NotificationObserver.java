/*
 * Adapts one Consumer to three callback roles. accept wraps each value in an onNext Notification,
 * run sends an onComplete Notification, and combine hands the Emitter itself to the consumer.
 */
package app.rx.functions;

import java.util.Objects;

import io.reactivex.rxjava3.core.Emitter;
import io.reactivex.rxjava3.core.Notification;
import app.rx.interfaces.Action;
import app.rx.interfaces.Combiner;
import app.rx.interfaces.Consumer;

public final class NotificationObserver
        implements Combiner, Consumer, Action {

    public final Consumer consumer;

    public NotificationObserver(Consumer consumer) {
        super();
        this.consumer = consumer;
    }

    @Override
    public final Object combine(Object p1, Object p2) {
        Emitter emitter = (Emitter) p2;
        this.consumer.accept(emitter);
        // The first argument comes back unchanged, so any state passed in stays the same across
        // calls.
        return p1;
    }

    @Override
    public final void accept(Object v) {
        // Null items are rejected before wrapping, so a Notification built here never holds null.
        v = Objects.requireNonNull(v, "value is null");
        Notification next = Notification.createOnNext(v);
        this.consumer.accept(next);
    }

    @Override
    public final void run() {
        Notification complete = Notification.createOnComplete();
        this.consumer.accept(complete);
    }
}
