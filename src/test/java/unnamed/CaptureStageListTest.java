/*
 * Tests that CaptureStageList keeps an unmodifiable copy of the stage list it is given, and
 * rejects an empty or null list with IllegalArgumentException.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class CaptureStageListTest {
    @Test
    public void keepsAReadOnlyCopyOfTheStages() {
        List<Object> stages = new ArrayList<>(Arrays.asList("a", "b"));
        CaptureStageList list = new CaptureStageList(stages);
        // Changing the caller's list afterwards must not show through.
        stages.add("c");
        assertEquals(Arrays.asList("a", "b"), list.captureStages);
        assertThrows(UnsupportedOperationException.class, () -> list.captureStages.add("d"));
    }

    @Test
    public void rejectsAnEmptyOrMissingList() {
        assertThrows(IllegalArgumentException.class, () -> new CaptureStageList(Collections.emptyList()));
        assertThrows(IllegalArgumentException.class, () -> new CaptureStageList(null));
    }
}
