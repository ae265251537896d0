/*
 * Returns the stored value from call, get and apply, and apply ignores its argument, so one
 * instance can serve as a Callable, a supplier or a mapping function.
 */
package app.rx.functions;

import java.util.concurrent.Callable;

import app.rx.interfaces.Function;
import app.rx.interfaces.Supplier;

/**
 * Callable, función o proveedor que devuelve el valor constante
 * */
public final class ConstantSupplier
        implements Callable, Supplier, Function {

    public final Object value;

    public ConstantSupplier(Object value) {
        this.value = value;
    }

    @Override
    public final Object apply(Object t) {
        return value;
    }

    @Override
    public final Object call() {
        return value;
    }

    @Override
    public final Object get() {
        return value;
    }
}
