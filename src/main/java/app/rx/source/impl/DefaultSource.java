/*
 * Every call is passed to one trampoline worker created with the object, so scheduling, disposal
 * and the disposed state all come from that single worker.
 */
package app.rx.source.impl;

import app.rx.source.Source;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * Runs its tasks one after another on the calling thread, through an RxJava 3 trampoline worker.
 */
public final class DefaultSource extends Source {
    private final Scheduler.Worker worker = Schedulers.trampoline().createWorker();

    @Override
    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
        // On a trampoline worker a delay is waited out on the calling thread before the task runs.
        return worker.schedule(run, delay, unit);
    }

    @Override
    public void dispose() {
        // Disposing the one worker ends this source, and nothing creates a new worker afterwards.
        worker.dispose();
    }

    @Override
    public boolean isDisposed() {
        return worker.isDisposed();
    }
}
