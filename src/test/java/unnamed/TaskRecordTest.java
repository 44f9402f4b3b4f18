/*
 * Checks that CloseAfterProperty reads a TaskRecord's boolean flag under the name "closeAfter",
 * and that TaskRecord equality and hashing take in every constructor argument.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class TaskRecordTest {
    /**
     * Empty anonymous implementations compare by identity, so two records match only when they are
     * given these same instances.
     */
    static final TaskKey KEY = new TaskKey() { };
    static final ReadyCondition READY = new ReadyCondition() { };

    @Test
    public void closeAfterPropertyReadsTheRecordAndRecordsCompareByAllFields() {
        ValueSupplier action = new ValueSupplier() {
            @Override
            public Object getItem() {
                return null;
            }
        };
        TaskRecord record = new TaskRecord(KEY, READY, true, action);
        assertEquals(true, CloseAfterProperty.CLOSE_AFTER.get(record));
        assertEquals("closeAfter", CloseAfterProperty.CLOSE_AFTER.getName());
        TaskRecord same = new TaskRecord(KEY, READY, true, action);
        TaskRecord open = new TaskRecord(KEY, READY, false, action);
        assertEquals(record, same);
        assertEquals(record.hashCode(), same.hashCode());
        assertNotEquals(record, open);
        // The expected hash folds key, ready condition, flag and action in that order with
        // multiplier 31; 1231 is Boolean.hashCode(true), and a false flag would put 1237 there.
        assertEquals(((READY.hashCode() + KEY.hashCode() * 31) * 31 + 1231) * 31 + action.hashCode(), record.hashCode());
    }
}
