/*
 * Checks that PriorityMapping turns each EventPriority into an int and back without loss, pins two
 * known values, and checks that an int with no priority raises IllegalArgumentException with a
 * fixed message.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PriorityMappingTest {
    @Test
    public void mapsEachPriorityToItsValueAndBack() {
        // Round trip over every enum constant, so a constant that maps to the wrong value, or back
        // to a different constant, fails here.
        for (EventPriority priority : EventPriority.values()) {
            assertEquals(priority, PriorityMapping.fromValue(PriorityMapping.toValue(priority)));
        }
        assertEquals(2, PriorityMapping.toValue(EventPriority.HIGHEST));
        assertEquals(EventPriority.VERY_LOW, PriorityMapping.fromValue(1));
    }

    @Test
    public void rejectsAValueWithNoPriority() {
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> PriorityMapping.fromValue(3));
        assertEquals("Unknown Priority for value 3", e.getMessage());
    }
}
