/*
 * Tests the client-row list of SolverVariable through a Row stub that logs each callback. Adding a
 * row twice keeps one entry, and setting a final value notifies each remaining client once with
 * that value. It then empties the list and sets the definition id to -1, and a later defining row
 * reaches only rows added since. When full, the backing array grows to 32 slots after 17 adds, and
 * reset empties it and sets type to 5 and id to -1.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class SolverVariableTest {
    /** Records each callback as "final:<row>" or "row:<row>". */
    private static final class Row implements SolverRow {
        final String name;
        final List<String> log;

        Row(String name, List<String> log) {
            this.name = name;
            this.log = log;
        }

        @Override
        public void updateFromFinalVariable(ConstraintSystem system, SolverVariable variable, boolean remove) {
            log.add("final:" + name + "=" + variable.computedValue);
        }

        @Override
        public void updateFromRow(ConstraintSystem system, SolverRow definition, boolean remove) {
            log.add("row:" + name + "<-" + ((Row) definition).name);
        }
    }

    @Test
    public void finalValueUpdatesEachDistinctClientOnceAndEmptiesTheList() {
        List<String> log = new ArrayList<>();
        SolverVariable variable = new SolverVariable(1);
        Row a = new Row("a", log);
        Row b = new Row("b", log);
        Row c = new Row("c", log);
        variable.addClient(a);
        variable.addClient(b);
        variable.addClient(a);
        variable.addClient(c);
        variable.removeClient(b);
        // Two clients remain: the second add of a was ignored and b was removed.
        assertEquals(2, variable.clientCount);

        variable.setFinalValue(new ConstraintSystem(), 4f);
        // Each client is told the value 4.0 once, in the order it was added.
        assertEquals(List.of("final:a=4.0", "final:c=4.0"), log);
        assertEquals(0, variable.clientCount);
        assertEquals(-1, variable.definitionId);

        // A new defining row is pushed only to the clients registered since.
        log.clear();
        variable.addClient(b);
        // c is passed only as the definition and is no longer a client, so the log holds just b's
        // entry.
        variable.updateReferencesWithNewDefinition(new ConstraintSystem(), c);
        assertEquals(List.of("row:b<-c"), log);
    }

    @Test
    public void clientArrayDoublesWhenFullAndResetClearsIt() {
        SolverVariable variable = new SolverVariable(2);
        List<String> log = new ArrayList<>();
        Row first = new Row("0", log);
        variable.addClient(first);
        for (int i = 1; i < 17; i++) {
            variable.addClient(new Row(String.valueOf(i), log));
        }
        // After 17 adds the array has 32 slots, and insertion order is kept with the first row
        // still at index 0.
        assertEquals(32, variable.clientRows.length);
        assertEquals(17, variable.clientCount);
        assertEquals(first, variable.clientRows[0]);

        // id is set first so that the reset to -1 can be seen.
        variable.id = 7;
        variable.reset();
        assertEquals(0, variable.clientCount);
        // reset clears the slots as well as the count; slot 16 held the last row added.
        assertEquals(null, variable.clientRows[16]);
        assertEquals(5, variable.type);
        assertEquals(-1, variable.id);
    }
}
