/*
 * Implementations go wherever RxJava expects an Action, and run() cannot throw checked exceptions.
 */
package app.rx.interfaces;

/**
 * RxJava 3's Action, raw, with its method declared without checked exceptions.
 */
public interface Action extends io.reactivex.rxjava3.functions.Action {
    @Override
    void run();
}
