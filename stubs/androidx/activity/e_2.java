// Stand-in for the Google Play Billing library (not served here; the shrinker placed it under
// this name): the acknowledge timeout, which answers the listener with code -3 (service timeout).
package androidx.activity;

import h2.c_2;
import h2.j_2;

public final class e_2 implements Runnable {
    private final Object listener;

    public e_2(Object listener, int kind) {
        this.listener = listener;
    }

    @Override
    public void run() {
        ((c_2) listener).a(new j_2(-3, ""));
    }
}
