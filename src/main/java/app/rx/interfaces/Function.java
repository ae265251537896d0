/*
 * Usable as RxJava's Function, and apply throws no checked exceptions, so callers need not catch
 * them.
 */
package app.rx.interfaces;

/**
 * RxJava 3's Function, raw, with its method declared without checked exceptions.
 */
public interface Function extends io.reactivex.rxjava3.functions.Function {
    @Override
    Object apply(Object t);
}
