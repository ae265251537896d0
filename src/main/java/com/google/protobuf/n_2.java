package com.google.protobuf;

/**
 * Shrunk name of protobuf's ByteString as a piece of a rope: hands on to the ByteString it holds.
 * m() is ByteString.isBalanced (protected there, hence this class in protobuf's package).
 */
public class n_2 {

    public final ByteString bytes;

    public n_2(ByteString bytes) {
        this.bytes = bytes;
    }

    public int size() {
        return bytes.size();
    }

    public boolean m() {
        return bytes.isBalanced();
    }
}
