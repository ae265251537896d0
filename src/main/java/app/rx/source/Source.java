package app.rx.source;

import io.reactivex.rxjava3.core.Scheduler;

/**
 * An RxJava 3 Scheduler.Worker made by a SourceFactory.
 */
public abstract class Source extends Scheduler.Worker {
}
