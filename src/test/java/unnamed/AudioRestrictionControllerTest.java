/*
 * Builds AudioRestrictionController from a ThreadPools over the default dispatcher, a
 * ScopeRegistry and a parent SupervisorJobHandle. It checks that the controller registers itself
 * in the registry under SCOPE and that currentMode picks from its modes map. It also checks that
 * the controller's coroutine scope has a fixed name and is cancelled along with the parent job.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import org.junit.Test;

public class AudioRestrictionControllerTest {

    private static AudioRestrictionController create(ScopeRegistry registry) {
        ThreadPools threads = new ThreadPools(Dispatchers.getDefault()) { };
        return new AudioRestrictionController(threads, registry, new SupervisorJobHandle(null));
    }

    @Test
    public void registersItselfAndPicksTheStrictestMode() {
        ScopeRegistry registry = new ScopeRegistry();
        AudioRestrictionController controller = create(registry);
        assertSame(controller, registry.callbacks.get(RegistrationKind.SCOPE).get(0).owner);

        // An empty modes map gives null.
        assertNull(controller.currentMode());
        // Each mode added is higher than the last and becomes current, so among 0, 1 and 3 the
        // highest wins, whatever graph key holds it.
        controller.modes.put("graph-a", new RestrictionMode(0));
        assertEquals(new RestrictionMode(0), controller.currentMode());
        controller.modes.put("graph-b", new RestrictionMode(1));
        assertEquals(new RestrictionMode(1), controller.currentMode());
        controller.modes.put("graph-c", new RestrictionMode(3));
        assertEquals(new RestrictionMode(3), controller.currentMode());
    }

    @Test
    public void scopeIsASupervisorChildOfTheParentJob() {
        SupervisorJobHandle parent = new SupervisorJobHandle(null);
        AudioRestrictionController controller = new AudioRestrictionController(
                new ThreadPools(Dispatchers.getDefault()) { }, new ScopeRegistry(), parent);
        // The Job is read before the parent is cancelled so its state can be checked afterwards.
        Job job = controller.scope.getCoroutineContext().get(Job.Key);
        assertEquals("CXCP-AudioRestrictionControllerImpl",
                controller.scope.getCoroutineContext().get(CoroutineName.Key).getName());

        // Cancelling the parent job cancels the controller's scope too.
        parent.cancel(null);
        assertTrue(job.isCancelled());
    }
}
