package app.rx.functions;

import java.util.ArrayList;

import app.rx.interfaces.Supplier;

/**
 * Un proveedor que devuelve un nuevo ArrayList con una capacidad específica.
 */
public final class ArrayListSupplier implements Supplier {

    public final int capacity;

    public ArrayListSupplier(int capacity) {
        this.capacity = capacity;
    }

    @Override
    public final Object get() {
        // Each call returns a new list. A negative capacity makes every call throw
        // IllegalArgumentException.
        return new ArrayList<>(capacity);
    }
}
