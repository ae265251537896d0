/*
 * Declares two methods: b, which takes a long, and cancel.
 */
package app.reactive.subscriber;

public interface Subscription {

    void b(long n);

    void cancel();
}
