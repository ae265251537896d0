/*
 * Chain node that records a run of literals by its start index and length, not by the characters
 * themselves.
 */
package app.codec.bits;

/**
 * A closed run of count literals starting at position start.
 */
public final class RunNode extends Node {
    public final int start;
    public final int count;

    public RunNode(Node previous, int start, int count) {
        super(previous);
        this.start = start;
        this.count = count;
    }
}
