/*
 * Holds RxJava's shared single-thread scheduler, so all work given to it runs one task after
 * another on one thread.
 */
package app.rx.schedulers;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class DefaultSchedulerHolder {
    public static final Scheduler INSTANCE = Schedulers.single();
}
