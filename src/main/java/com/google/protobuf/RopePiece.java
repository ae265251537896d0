/*
 * Builds a real rope node from the two pieces' ByteStrings and also keeps the pieces, so the tree
 * of pieces mirrors the rope. totalLength is the node's size, i.e. left's size plus right's, e.g.
 * 3 and 5 give 8. The depth table and minLength come from RopeByteString, so depth checks follow
 * protobuf's own rule.
 */
package com.google.protobuf;

/**
 * Protobuf's RopeByteString (package-private there) as a piece: the concatenation of two pieces
 * left and right, of totalLength, built as a real rope node. MIN_LENGTH_BY_DEPTH and
 * minLength(depth) are its minimum lengths by tree depth.
 */
public final class RopePiece extends ByteStringPiece {

    public static final int[] MIN_LENGTH_BY_DEPTH = RopeByteString.minLengthByDepth;

    public final int totalLength;
    public final ByteStringPiece left;
    public final ByteStringPiece right;

    public RopePiece(ByteStringPiece left, ByteStringPiece right) {
        super(RopeByteString.newInstanceForTest(left.bytes, right.bytes));
        totalLength = bytes.size();
        this.left = left;
        this.right = right;
    }

    public static int minLength(int depth) {
        return RopeByteString.minLength(depth);
    }
}
