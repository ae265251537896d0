/*
 * Implementations write only combine. The default apply forwards to it, so RxJava operators that
 * take a BiFunction end up calling combine.
 */
package app.rx.interfaces;

/**
 * RxJava 3's BiFunction, raw, with its method named combine and declared without checked
 * exceptions.
 */
public interface Combiner extends io.reactivex.rxjava3.functions.BiFunction {
    Object combine(Object t1, Object t2);

    @Override
    default Object apply(Object t1, Object t2) {
        return combine(t1, t2);
    }
}
