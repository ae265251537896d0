/*
 * Tests the app's RxJava adapters: ItemDelayFunction as a flatMap mapper and as a collect
 * consumer, NotificationObserver as a signal callback and as a generator, SourceSupplier and
 * ArrayListSupplier as scheduler and buffer suppliers, and the ordering of DefaultSourceFactory's
 * worker.
 */
package app.rx;

import static org.junit.Assert.*;

import app.rx.functions.*;
import app.rx.sources.DefaultSourceFactory;
import io.reactivex.rxjava3.core.Emitter;
import io.reactivex.rxjava3.core.Notification;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import java.util.*;
import org.junit.Test;

public class RxFunctionsTest {
    @Test
    public void itemDelayKeepsEachItemOnceAndKeysItemsByTheMapper() {
        ItemDelayFunction delay = new ItemDelayFunction(
                v -> (Integer) v == 2 ? Observable.empty() : Observable.just("a", "b"));
        // Each item comes out exactly once, whatever its inner source emits: 2 maps to an empty
        // source, and 1 and 3 map to two items each, yet the result is 1, 2, 3.
        assertEquals(List.of(1, 2, 3), Observable.just(1, 2, 3).flatMap(delay).toList().blockingGet());
        // Used as a collect consumer, it stores each item under the mapper's key; "a" and "c" both
        // have length 1, so the later "c" replaces "a".
        assertEquals(Map.of(1, "c", 2, "bb"), Observable.just("a", "bb", "c")
                .collect(HashMap::new, new ItemDelayFunction(v -> ((String) v).length())).blockingGet());
        // A mapper that returns null fails at apply with this exact message.
        NullPointerException e = assertThrows(NullPointerException.class,
                () -> new ItemDelayFunction(v -> null).apply(1));
        assertEquals("The itemDelay returned a null ObservableSource", e.getMessage());
    }

    @Test
    public void notificationObserverWrapsSignalsAndDrivesAGenerator() {
        List<Object> seen = new ArrayList<>();
        NotificationObserver observer = new NotificationObserver(seen::add);
        // The same observer wraps the onNext value and then the completion into Notification
        // objects, in that order.
        Observable.just(1).doOnNext(observer).doOnComplete(observer).blockingSubscribe();
        assertEquals(List.of(Notification.createOnNext(1), Notification.createOnComplete()), seen);
        NotificationObserver generator = new NotificationObserver(e -> {
            ((Emitter) e).onNext(7);
            ((Emitter) e).onComplete();
        });
        // Handed the emitter, the consumer emits 7 and then completes, so generate stops after one
        // item.
        assertEquals(List.of(7), Observable.generate(() -> 0, generator).toList().blockingGet());
        NullPointerException e = assertThrows(NullPointerException.class, () -> observer.accept(null));
        assertEquals("value is null", e.getMessage());
    }

    @Test
    public void suppliersSelectFourSchedulersAndNullForKindZero() {
        // Kind 0's get returns null, although its resolve returns a scheduler.
        assertNull(new SourceSupplier(0).get());
        Set<Object> schedulers = new HashSet<>(List.of(new SourceSupplier(0).resolve(),
                new SourceSupplier(1).get(), new SourceSupplier(2).get(), new SourceSupplier(3).get()));
        assertEquals(4, schedulers.size());
        // An unknown kind such as 9 gets the same scheduler that kind 0 resolves to.
        assertSame(new SourceSupplier(0).resolve(), new SourceSupplier(9).get());
        // With a count and a skip of 2, three items give one full buffer and a one-item remainder.
        assertEquals(List.of(List.of(1, 2), List.of(3)),
                Observable.just(1, 2, 3).buffer(2, 2, new ArrayListSupplier(2)).toList().blockingGet());
    }

    @Test
    public void defaultSourceFactoryRunsTasksInTurnOnTheCallingThread() {
        DefaultSourceFactory factory = new DefaultSourceFactory();
        Scheduler.Worker worker = factory.createWorker();
        String thread = Thread.currentThread().getName();
        List<String> log = new ArrayList<>();
        // A task scheduled from inside a running task waits until the outer task ends, so "b"
        // comes before it; scheduleDirect runs after both, and all of them run on the test's own
        // thread.
        worker.schedule(() -> {
            log.add("a");
            worker.schedule(() -> log.add(Thread.currentThread().getName()));
            log.add("b");
        });
        factory.scheduleDirect(() -> log.add("c"));
        assertEquals(List.of("a", "b", thread, "c"), log);
    }
}
