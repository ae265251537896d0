/*
 * Usable as RxJava's Supplier, and get throws no checked exceptions for callers to catch.
 */
package app.rx.interfaces;

/**
 * RxJava 3's Supplier, raw, with its method declared without checked exceptions.
 */
public interface Supplier extends io.reactivex.rxjava3.functions.Supplier {
    @Override
    Object get();
}
