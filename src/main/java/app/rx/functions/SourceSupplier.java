/*
 * Picks a Scheduler by the kind code given at construction. resolve maps 1, 2 and 3 to three
 * holder instances and any other value to the default one. get returns null for kind 0 and
 * otherwise asks resolve, so callers that use kind 0 must handle a null result.
 */
package app.rx.functions;

import io.reactivex.rxjava3.core.Scheduler;
import app.rx.interfaces.Supplier;
import app.rx.schedulers.DefaultSchedulerHolder;
import app.rx.schedulers.PrimarySchedulerHolder;
import app.rx.schedulers.SecondarySchedulerHolder;
import app.rx.schedulers.TertiarySchedulerHolder;

public final class SourceSupplier implements Supplier {
    public final int kind;
    public SourceSupplier(int kind) {
        this.kind = kind;
    }

    public final Scheduler resolve() {
        Scheduler scheduler;
        switch (kind) {
            case 1:
                scheduler = PrimarySchedulerHolder.INSTANCE;
                break;
            case 2:
                scheduler = SecondarySchedulerHolder.INSTANCE;
                break;
            case 3:
                scheduler = TertiarySchedulerHolder.INSTANCE;
                break;
            default:
                // Kind 0 and negative codes land here, but get never calls resolve for 0.
                scheduler = DefaultSchedulerHolder.INSTANCE;
                break;
        }

        return scheduler;
    }

    @Override
    public final Object get() {
        Object result;
        switch (kind) {
            case 0:
                // Kind 0 is the only code for which get yields null.
                result = null;
                break;
            case 1:
                result = resolve();
                break;
            case 2:
                result = resolve();
                break;
            case 3:
                result = resolve();
                break;
            default:
                result = resolve();
        }

        return result;
    }
}
