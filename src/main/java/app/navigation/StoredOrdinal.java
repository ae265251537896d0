/*
 * Decodes a stored plus-one ordinal.
 */
package app.navigation;

/**
 * Ordinal of an enum value stored as an int (ordinal plus one; 0 stands for null,
 * which throws as a call on null would).
 */
public final class StoredOrdinal {

    /**
     * Example: stored 3 returns ordinal 2; stored 0 throws.
     */
    public static int ordinal(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
        return value - 1;
    }
}
