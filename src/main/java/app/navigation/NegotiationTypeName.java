/*
 * Maps a stored number back to the value's name.
 */
package app.navigation;

/**
 * Name of gRPC's OkHttp NegotiationType value stored as an int (ordinal plus one: 1 TLS,
 * 2 PLAINTEXT; 0 stands for null).
 */
public final class NegotiationTypeName {

    public static String of(int value) {
        if (value == 1) {
            return "TLS";
        }
        if (value == 2) {
            return "PLAINTEXT";
        }
        // 0 and any unknown number give the text null, as printing a null value would.
        return "null";
    }
}
