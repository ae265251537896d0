package u7;

import io.reactivex.rxjava3.functions.Predicate;

/** Shrunk name of RxJava's Predicate, whose test is named b. */
public interface o_2 extends Predicate<Object> {

    boolean b(Object value);

    @Override
    default boolean test(Object value) {
        return b(value);
    }
}
