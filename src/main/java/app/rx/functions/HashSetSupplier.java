/*
 * Single-instance enum supplier; each get call returns a new, empty HashSet.
 */
package app.rx.functions;

import java.util.HashSet;

import app.rx.interfaces.Supplier;

public enum HashSetSupplier implements Supplier {
    INSTANCE;

    @Override
    public final Object get() {
        return new HashSet<>();
    }
}
