/*
 * Every List call goes through delegate() to the wrapped ImmutableList, so add or remove throws
 * UnsupportedOperationException. The constructor is package-private, and g_2.k is how instances
 * are made.
 */
package com.google.common.collect;

import java.util.List;

/** Guava's ImmutableList under the name the shrunk billing code uses; it hands on to the real one. */
public final class o_2 extends ForwardingList<Object> {
    private final ImmutableList<Object> list;

    o_2(ImmutableList<Object> list) {
        this.list = list;
    }

    @Override
    protected List<Object> delegate() {
        return list;
    }
}
