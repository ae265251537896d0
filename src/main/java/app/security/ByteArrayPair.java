/*
 * Pairs two byte arrays, key and iv, set once by the constructor.
 */
package app.security;

public final class ByteArrayPair {
    public final byte[] key;
    public final byte[] iv;

    public ByteArrayPair(byte[] key, byte[] iv) {
        this.key = key;
        this.iv = iv;
    }
}
