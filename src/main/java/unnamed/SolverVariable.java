/*
 * Holds one solver variable and the rows that reference it. Rows register through addClient and
 * leave through removeClient; when the variable gets a final value or a new defining row, every
 * registered row is updated and the list is emptied. reset returns the object to a blank, reusable
 * state.
 */
package unnamed;

import java.util.Arrays;

public final class SolverVariable implements Comparable {
    public final float[] strengthVector = new float[9];
    public final float[] goalVector = new float[9];
    public SolverRow[] clientRows = new SolverRow[16];
    public int id = -1;
    public int definitionId = -1;
    public int type;
    public float computedValue;
    public int priority = 0;
    public boolean inUse;
    public boolean isFinalValue = false;
    public int clientCount = 0;
    public int usageCount = 0;

    public SolverVariable(int type) {
        this.type = type;
    }

    public final void addClient(SolverRow row) {
        int i = 0;
        int size;
        while (true) {
            size = clientCount;
            if (i >= size) {
                break;
            }
            // Rows are compared by identity, so adding the same row twice keeps one entry.
            if (clientRows[i] == row) return;
            i++;
        }
        if (size >= clientRows.length) {
            // A full array doubles, for example from 16 to 32 slots, keeping existing entries in
            // order.
            clientRows = Arrays.copyOf(clientRows, clientRows.length << 1);
        }
        clientRows[clientCount] = row;
        clientCount++;
    }

    public final void removeClient(SolverRow row) {
        int count = clientCount;
        for (int i = 0; i < count; i++) {
            if (clientRows[i] == row) {
                int j = i;
                // Later entries shift left to keep their order; only the first match is removed,
                // and an absent row changes nothing.
                while (j < count - 1) {
                    clientRows[j] = clientRows[j + 1];
                    j = j + 1;
                }
                clientCount--;
                return;
            }
        }
    }

    public final void reset() {
        type = 5;
        priority = 0;
        id = -1;
        definitionId = -1;
        computedValue = 0;
        isFinalValue = false;
        int i = 0;
        while (true) {
            int size = clientCount;
            if (i < size) {
                clientRows[i] = null;
                i = i + 1;
            } else {
                clientCount = 0;
                usageCount = 0;
                inUse = false;
                Arrays.fill(goalVector, 0.0f);
                return;
            }
        }
    }

    @Override
    public final int compareTo(Object o) {
        SolverVariable other = (SolverVariable) o;
        // Orders variables by id: id 3 against id 7 gives -4, so lower ids sort first.
        return this.id - other.id;
    }

    public final void setFinalValue(ConstraintSystem linearSystem, float value) {
        computedValue = value;
        isFinalValue = true;
        // The count is read once before the loop and the client list is emptied afterwards, so
        // each row registered at the start is updated exactly once.
        int count = clientCount;
        definitionId = -1;
        int i = 0;
        while (i < count) {
            clientRows[i].updateFromFinalVariable(linearSystem, this, false);
            i++;
        }
        clientCount = 0;
    }

    public final void updateReferencesWithNewDefinition(ConstraintSystem linearSystem, SolverRow row) {
        int count = clientCount;
        for (int i = 0; i < count; i++) {
            clientRows[i].updateFromRow(linearSystem, row, false);
        }
        clientCount = 0;
    }

    @Override
    public final String toString() {
        return String.valueOf(id);
    }
}
