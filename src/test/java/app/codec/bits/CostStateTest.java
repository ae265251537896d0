/*
 * Builds CostState chains and checks their bit and byte totals as text, the nodes linked behind
 * them, and which of two states counts as cheaper. Each add call returns a new state whose
 * previous field points at the node it appended. So walking previous from the last state leads
 * back through runs and opcodes to Node.START. closeRun turns the open byte count into a RunNode,
 * and a run also closes by itself once it reaches its longest length.
 */
package app.codec.bits;

import static org.junit.Assert.*;

import org.junit.Test;

public class CostStateTest {
    @Test
    public void latchLiteralsAndCloseChainTheSteps() {
        // UPPER to PUNCT costs 10 bits plus 5 for the parameter; back to UPPER 5, then literals 18 and 8.
        CostState run = CostState.EMPTY.addMatch(4, 5).addLiteral(1).addLiteral(2);
        assertEquals("UPPER bits=46 bytes=2", run.toString());
        // Closing the run keeps the bit total at 46 and only resets the open byte count from 2 to
        // 0; the two literals are now held by the RunNode that closed points to.
        CostState closed = run.closeRun(3);
        assertEquals("UPPER bits=46 bytes=0", closed.toString());
        RunNode runNode = (RunNode) closed.previous;
        assertEquals(1, runNode.start);
        assertEquals(2, runNode.count);
        OpcodeNode latch = (OpcodeNode) runNode.previous;
        assertEquals(31, latch.value);
        // Two previous hops lead past the latch opcode to the first opcode, whose value packs two
        // 5-bit numbers: (29 << 5) + 30 = 958.
        OpcodeNode first = (OpcodeNode) ((OpcodeNode) latch.previous).previous;
        assertEquals((29 << 5) + 30, first.value);
        assertSame(Node.START, first.previous);
        // After this match the state leaves UPPER for DIGIT, and the repeat adds bits without
        // opening a byte run, so bytes stays 0.
        assertEquals("DIGIT bits=18 bytes=0", CostState.EMPTY.addMatch(2, 5).addRepeat(4, 1).toString());
    }

    @Test
    public void runClosesItselfAtItsLongest() {
        CostState state = CostState.EMPTY;
        for (int i = 0; i < 2078; i++) {
            // Every state is immutable, so each addLiteral result must be reassigned or the
            // literal is lost.
            state = state.addLiteral(i);
        }
        // Literals 1 and 32 cost 18, literal 63 costs 9, the others 8.
        assertEquals("UPPER bits=16645 bytes=0", state.toString());
        // All 2078 literals sit in one RunNode, and the reported byte count of 0 shows that the
        // run closed itself exactly at that length. The total is 2 × 18 + 9 + 2075 × 8 = 16645.
        assertEquals(2078, ((RunNode) state.previous).count);
    }

    @Test
    public void comparisonChargesTheLatchAndAnOpenRival() {
        CostState mixed = new CostState(Node.START, 3, 0, 10);
        // Equal bit counts are not enough when the other argument differs: 10 bits is not cheaper
        // than the mixed state, but 5 bits is.
        assertFalse(new CostState(Node.START, 1, 0, 10).isCheaperThan(mixed));
        assertTrue(new CostState(Node.START, 1, 0, 5).isCheaperThan(mixed));
        CostState open = CostState.EMPTY.addLiteral(0);
        CostState none = new CostState(Node.START, 0, 0, 18);
        // The state with an open one-byte run wins in one direction and loses in the other against
        // a closed state of 18 bits.
        assertFalse(none.isCheaperThan(open));
        assertTrue(open.isCheaperThan(none));
    }
}
