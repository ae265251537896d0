package r;

/**
 * Ordinal of an enum value the shrinker stored as an int (ordinal plus one; 0 stands for null,
 * which throws as a call on null would).
 */
public final class h_2 {

    public static int b(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
        return value - 1;
    }
}
