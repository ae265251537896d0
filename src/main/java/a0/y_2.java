package a0;

import java.util.Objects;

/**
 * Helpers the shrinker outlined from several places under one name: k joins two strings; C is the
 * null check the shrinker left in place of a call on the value.
 */
public final class y_2 {

    public static String k(String first, String second) {
        return first + second;
    }

    public static void C(Object value) {
        Objects.requireNonNull(value);
    }
}
