/*
 * Checks that DisposableSubscription2 reports itself disposed after dispose and passes itself to
 * its remover exactly once, even when dispose is called twice.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class DisposableSubscription2Test {

    @Test
    public void disposingTwiceLeavesTheSourceOnce() {
        List<DisposableSubscription2> removed = new ArrayList<>();
        // The remover records each subscription it is given; the second argument is left null.
        DisposableSubscription2 subscription = new DisposableSubscription2(removed::add, null);
        assertFalse(subscription.isDisposed());
        subscription.dispose();
        subscription.dispose();
        assertTrue(subscription.isDisposed());
        assertEquals(List.of(subscription), removed);
    }
}
