/*
 * Prices one candidate encoding path as an immutable value. Each call returns a new CostState that
 * links nodes onto the previous chain. The state field carries the current family, bytes holds the
 * open literal run length, and bits keeps the running total. Table entries pack the bit cost in
 * the upper 16 bits and the emitted value in the lower 16.
 */
package app.codec.bits;

import static app.codec.bits.EncoderTables.COST_TABLE;
import static app.codec.bits.EncoderTables.NAMES;
import static app.codec.bits.EncoderTables.REPEAT_COSTS;

public final class CostState {
    public static final CostState EMPTY = new CostState(Node.START, 0, 0, 0);

    public final Node previous;
    public final int state;
    public final int bytes;
    public final int bits;

    public CostState(Node previous, int state, int bytes, int bits) {
        this.previous = previous;
        this.state = state;
        this.bytes = bytes;
        this.bits = bits;
    }

    /**
     * A pending run of bytes literals ends just before nextPosition, so bytes 3 at position 10
     * records a run starting at 7; with no pending literals the same state is returned unchanged.
     */
    public CostState closeRun(int nextPosition) {
        if (bytes == 0) {
            return this;
        }
        Node last = new RunNode(previous, nextPosition - bytes, bytes);
        return new CostState(last, state, 0, bits);
    }
    public CostState addLiteral(int position) {
        Node last = previous;
        int currentState = state;
        int totalBits = bits;

        int litsInRun = bytes;
        // Only families 2 and 4 pay for an opcode that switches back to literal family 0 before
        // the byte itself is counted.
        if (currentState != 4 && currentState != 2) {
        } else {
            int family = currentState;
            int cost = COST_TABLE[family][0];
            int bitCost = cost >> 16;
            last = new OpcodeNode(last, cost & 0xFFFF, bitCost);
            totalBits += bitCost;
            currentState = 0;
        }

        int addedBits = 0;
        if (litsInRun == 0 || litsInRun == 31) {
            addedBits = 18;
        } else if (litsInRun == 62) {
            addedBits = 9;
        } else {
            addedBits = 8;
        }
        totalBits += addedBits;
        litsInRun++;

        CostState result = new CostState(last, currentState, litsInRun, totalBits);
        // a run that reaches its maximum length is closed right away
        if (litsInRun == 2078) {
            result = result.closeRun(position + 1);
        }
        return result;
    }
    public CostState addMatch(int family, int encodedParam) {
        int totalBits = bits;
        Node last = previous;
        int currentState = state;
        if (family != currentState) {
            int cost = COST_TABLE[currentState][family];
            int bitCost = cost >> 16;
            last = new OpcodeNode(last, cost & 0xFFFF, bitCost);
            totalBits += bitCost;
        }

        int extra = (family == 2) ? 4 : 5;
        last = new OpcodeNode(last, encodedParam, extra);
        totalBits += extra;

        return new CostState(last, family, 0, totalBits);
    }
    public CostState addRepeat(int repIndex, int encodedParam) {
        int thisState = state;

        int patchBits = 0;
        if (thisState == 2) {
            patchBits = 4;
        } else {
            patchBits = 5;
        }
        // Unlike addMatch, the repeat table entry is used whole as the emitted value rather than
        // unpacked, and the family stays as it was.
        int basecost = REPEAT_COSTS[thisState][repIndex];

        Node last = new OpcodeNode(previous, basecost, patchBits);

        int totalBits = bits + patchBits;
        last = new OpcodeNode(last, encodedParam, 5);

        totalBits += 5;
        return new CostState(last, thisState, 0, totalBits);
    }

    /**
     * Ties count as cheaper because of <=, and a rival with pending literals adds 10 when this has
     * none or more. Example: bits 40 plus a packed switch cost of 3 gives 43, plus 10 is 53, which
     * still wins against a rival at 53 bits.
     */
    public boolean isCheaperThan(CostState rival) {
        int my_cost = bits + (COST_TABLE[state][rival.state] >> 16);

        if (rival.bytes > 0 && (bytes == 0 || bytes > rival.bytes)) {
            my_cost += 10;
        }

        return my_cost <= rival.bits;
    }

    @Override
    public String toString() {
        return String.format("%s bits=%d bytes=%d", NAMES[state], bits, bytes);
    }
}
