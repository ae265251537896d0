/*
 * Wraps one ByteString and passes size and isBalanced straight to it. RopePiece extends it so that
 * each concatenation also keeps its two halves.
 */
package com.google.protobuf;

/**
 * Protobuf's ByteString as a piece of a rope: hands on to the ByteString it holds. isBalanced() is
 * ByteString.isBalanced (protected there, hence this class in protobuf's package).
 */
public class ByteStringPiece {

    public final ByteString bytes;

    public ByteStringPiece(ByteString bytes) {
        this.bytes = bytes;
    }

    public int size() {
        return bytes.size();
    }

    public boolean isBalanced() {
        return bytes.isBalanced();
    }
}
