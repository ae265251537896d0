/*
 * Base of a back-linked chain: each node keeps only the node before it, so a chain is read from
 * its last node back to START.
 */
package app.codec.bits;

/**
 * One step of a CostState's chain, linked back to the step before it.
 */
public abstract class Node {
    // The start of every chain.
    public static final Node START = new OpcodeNode(null, 0, 0);

    public final Node previous;

    /**
     * Package-private, so only classes in this package can add node kinds.
     */
    Node(Node previous) {
        this.previous = previous;
    }
}
