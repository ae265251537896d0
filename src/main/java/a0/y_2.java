package a0;

/**
 * Helpers the shrinker outlined from several places under one name; k joins two strings.
 */
public final class y_2 {

    public static String k(String first, String second) {
        return first + second;
    }
}
