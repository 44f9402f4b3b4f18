/*
 * Checks that applying ResultConsumer to a provider hands the provider to the controller and calls
 * start once while initialization is still pending. Only after that is initialization completed,
 * with a null value. The anonymous controller checks this order from inside start itself.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ResultConsumerTest {

    @Test
    public void providerReadyStartsTheControllerThenCompletesInitialization() throws Exception {
        ConsumerWrapper provider = new ConsumerWrapper(new ConsumerInput() { });
        // A one-element array lets the anonymous start override count its calls, because captured
        // locals must be effectively final.
        int[] starts = {0};
        CameraController2 controller = new CameraController2() {
            @Override
            public void start() {
                // The provider is already in place when the camera starts.
                assertSame(provider, consumer);
                assertFalse(initialization.isDone());
                starts[0]++;
            }
        };

        // apply itself returns null; the controller's effects are checked separately below.
        assertNull(new ResultConsumer(controller).apply(provider));

        assertEquals(1, starts[0]);
        assertTrue(controller.initialization.isDone());
        assertNull(controller.initialization.get());
    }
}
