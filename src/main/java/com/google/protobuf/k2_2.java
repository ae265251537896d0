package com.google.protobuf;

/**
 * Shrunk name of protobuf's RopeByteString: the concatenation of two pieces n and o, of total
 * length m, built as a real rope node. r and x(depth) are its minimum lengths by tree depth.
 */
public final class k2_2 extends n_2 {

    public static final int[] r = RopeByteString.minLengthByDepth;

    public final int m;
    public final n_2 n;
    public final n_2 o;

    public k2_2(n_2 left, n_2 right) {
        super(RopeByteString.newInstanceForTest(left.bytes, right.bytes));
        m = bytes.size();
        n = left;
        o = right;
    }

    public static int x(int depth) {
        return RopeByteString.minLength(depth);
    }
}
