/*
 * Checks Base900Codec's packing by comparing the exact codewords it writes into a StringBuilder,
 * one char per codeword, for text, byte and digit input.
 */
package codec;

import static org.junit.Assert.*;

import org.junit.Test;

public class Base900CodecTest {
    @Test
    public void textPacksCodePairsThroughTheMixedAndPunctuationTables() {
        StringBuilder buffer = new StringBuilder();
        // T, latch lower, "otal", latch mixed, ": $5.00", shift punctuation, "!".
        assertEquals(2, Base900Codec.encodeText("Total: $5.00!", 0, 13, buffer, 0));
        assertArrayEquals(new int[]{597, 439, 11, 854, 798, 167, 0, 880}, buffer.chars().toArray());
        // Latch mixed for "1", latch punctuation for ";;", the lone last code padded with 29.
        buffer.setLength(0);
        assertEquals(3, Base900Codec.encodeText("1;;", 0, 3, buffer, 0));
        assertArrayEquals(new int[]{841, 750, 29}, buffer.chars().toArray());
    }

    @Test
    public void bytesPickTheLatchByLength() {
        StringBuilder buffer = new StringBuilder();
        // All three calls append to one buffer, blocks of 7, 6 and 1 bytes, so each call's opening
        // code appears where its block starts.
        Base900Codec.encodeBytes(new byte[]{1, 2, 3, 4, 5, 6, 7}, 7, 1, buffer);
        Base900Codec.encodeBytes("abcdef".getBytes(Base900Codec.latin1), 6, 1, buffer);
        Base900Codec.encodeBytes(new byte[]{(byte) 0xE9}, 1, 0, buffer);
        assertArrayEquals(new int[]{901, 1, 620, 89, 74, 846, 7, 924, 163, 179, 507, 603, 522, 913, 233},
                buffer.chars().toArray());
    }

    @Test
    public void digitsGoInChunksOfFortyFourEachPrefixedWithOne() {
        StringBuilder buffer = new StringBuilder();
        // Starting at offset 1 skips the leading "x" and reads the 13 digits after it, which, with
        // the "1" prefix, become five codewords.
        Base900Codec.decodeDigits(1, 13, "x0123456789012", buffer);
        assertArrayEquals(new int[]{15, 386, 694, 721, 112}, buffer.chars().toArray());
        buffer.setLength(0);
        // "1" + 44 ones in 15 codewords, then "1" + "1".
        Base900Codec.decodeDigits(0, 45, "1".repeat(45), buffer);
        // 45 digits split into chunks of 44 and 1; the last chunk with its prefix is "11", which
        // is below 900 and so becomes the single codeword 11.
        assertEquals(16, buffer.length());
        assertEquals(11, buffer.charAt(15));
    }
}
