/*
 * Instances go wherever RxJava takes a BiConsumer, and callers of accept need not catch checked
 * exceptions.
 */
package app.rx.interfaces;

/**
 * RxJava 3's BiConsumer, raw, with its method declared without checked exceptions.
 */
public interface BiConsumer extends io.reactivex.rxjava3.functions.BiConsumer {
    @Override
    void accept(Object t1, Object t2);
}
