/*
 * Constant lookup tables for a bit encoder with five modes, indexed by the mode numbers 0 to 4 in
 * NAMES order. Callers read latch costs and opcodes and shift codes from them.
 */
package app.codec.bits;

/**
 * Cost tables of the five encoding modes 0 UPPER, 1 LOWER, 2 DIGIT, 3 MIXED, 4 PUNCT.
 */
public final class EncoderTables {
    /**
     * Example: COST_TABLE[0][1] is (5 << 16) + 28, so value >> 16 gives 5 bits and value & 0xFFFF
     * gives opcode 28. Entries such as (10 << 16) + (29 << 5) + 30 pack two 5-bit codes, 29 then
     * 30.
     */
    public static final String[] NAMES = {"UPPER", "LOWER", "DIGIT", "MIXED", "PUNCT"};

    // COST_TABLE[from][to]: the latch from one mode to another, bit cost in the high 16 bits and
    // the opcode in the low 16.
    public static final int[][] COST_TABLE = {
            {0, (5 << 16) + 28, (5 << 16) + 30, (5 << 16) + 29, (10 << 16) + (29 << 5) + 30},
            {(9 << 16) + (30 << 4) + 14, 0, (5 << 16) + 30, (5 << 16) + 29, (10 << 16) + (29 << 5) + 30},
            {(4 << 16) + 14, (9 << 16) + (14 << 5) + 28, 0, (9 << 16) + (14 << 5) + 29, (14 << 16) + (14 << 10) + (29 << 5) + 30},
            {(5 << 16) + 29, (5 << 16) + 28, (10 << 16) + (29 << 5) + 30, 0, (5 << 16) + 30},
            {(5 << 16) + 31, (10 << 16) + (31 << 5) + 28, (10 << 16) + (31 << 5) + 30, (10 << 16) + (31 << 5) + 29, 0}};

    // REPEAT_COSTS[from][to]: the single-character shift opcode, -1 where there is none.
    public static final int[][] REPEAT_COSTS = {
            {-1, -1, -1, -1, 0},
            {28, -1, -1, -1, 0},
            {15, -1, -1, -1, 0},
            {-1, -1, -1, -1, 0},
            {-1, -1, -1, -1, -1}};
}
