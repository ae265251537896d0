/*
 * k copies the given elements into an ImmutableList and wraps it in o_2. A null element makes
 * copyOf throw NullPointerException.
 */
package com.google.common.collect;

/** Guava's ImmutableList.of under the name the shrunk billing code uses. */
public final class g_2 {
    private g_2() {
    }

    public static o_2 k(Object... elements) {
        return new o_2(ImmutableList.copyOf(elements));
    }
}
