/*
 * accept stores the item o2 in the map o under the key mapper(o2), so a later item with an equal
 * key replaces an earlier one. apply turns an item into an Observable that emits that same item.
 */
package app.rx.functions;

import java.util.Map;
import java.util.Objects;

import io.reactivex.rxjava3.core.Observable;
import app.rx.interfaces.BiConsumer;
import app.rx.interfaces.Function;

/**
 * Aplica un delay a un flujo de elementos
 * */
public final class ItemDelayFunction
        implements BiConsumer, Function {

    public final Function mapper;

    public ItemDelayFunction(Function mapper) {
        super();
        this.mapper = mapper;
    }

    @Override
    public void accept(Object o, Object o2) {
        Map map = (Map) o;
        map.put(this.mapper.apply(o2), o2);
    }

    @Override
    public Object apply(final Object t) {
        Object c = this.mapper.apply(t);
        c = Objects.requireNonNull(c, "The itemDelay returned a null ObservableSource");
        Observable cc = (Observable) c;
        Observable cm = cc.take(1L);
        // Only the first signal of the inner source counts, and it is replaced by t; if the source
        // completes empty, t is still emitted.
        return cm.map(new ConstantSupplier(t)).defaultIfEmpty(t);
    }
}
