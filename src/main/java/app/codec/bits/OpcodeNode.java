/*
 * Chain node holding one fixed-width value; START is one of these, with no predecessor, value 0
 * and zero bits.
 */
package app.codec.bits;

/**
 * An opcode or parameter: value written in bitCount bits.
 */
public final class OpcodeNode extends Node {
    public final int value;
    public final int bitCount;

    public OpcodeNode(Node previous, int value, int bitCount) {
        super(previous);
        this.value = value;
        this.bitCount = bitCount;
    }
}
