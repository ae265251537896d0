/*
 * Holds RxJava's io scheduler, whose pool grows as needed and reuses idle threads.
 */
package app.rx.schedulers;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class SecondarySchedulerHolder {
    public static final Scheduler INSTANCE = Schedulers.io();
}
