/*
 * A Scheduler that leaves worker creation to subclasses: createWorker returns whatever
 * createSource gives.
 */
package app.rx.factory;

import app.rx.source.Source;
import io.reactivex.rxjava3.core.Scheduler;

/**
 * An RxJava 3 Scheduler whose workers are Sources.
 */
public abstract class SourceFactory extends Scheduler {
    public abstract Source createSource();

    @Override
    public Worker createWorker() {
        return createSource();
    }
}
