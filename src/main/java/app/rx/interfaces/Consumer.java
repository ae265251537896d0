/*
 * Usable as RxJava's Consumer, and accept throws no checked exceptions, so callers need not catch
 * them.
 */
package app.rx.interfaces;

/**
 * RxJava 3's Consumer, raw, with its method declared without checked exceptions.
 */
public interface Consumer extends io.reactivex.rxjava3.functions.Consumer {
    @Override
    void accept(Object t);
}
