/*
 * Checks TransitionOwnerListener against a leanback StateMachine held by a TransitionOwner. In
 * mode 0, onTransitionStart fires the owner's pendingState event, moving the machine from idle to
 * running, while onTransitionCancel fires nothing; in mode 1, onTransitionStart leaves the machine
 * alone. Step logs each state it enters, so the log size counts the entries.
 */
package unnamed;

import static org.junit.Assert.*;

import androidx.leanback.util.StateMachine;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class TransitionOwnerListenerTest {
    /**
     * Overrides enter only to log the state's string form, which the last assert checks for
     * "running".
     */
    static final class Step extends TransitionEndpoint {
        final List<String> log;

        Step(String name, List<String> log) {
            super(name);
            this.log = log;
        }

        @Override
        public void enter() {
            log.add(toString());
        }
    }

    @Test
    public void startFiresTheOwnersPendingEventAndCancelFiresNothing() {
        List<String> log = new ArrayList<>();
        TransitionOwner owner = new TransitionOwner();
        Step idle = new Step("idle", log);
        Step running = new Step("running", log);
        StateMachine.Event started = new StateMachine.Event("started");
        owner.transitionEvents.addState(idle);
        owner.transitionEvents.addState(running);
        owner.transitionEvents.addTransition(idle, running, started);
        // Starting the machine enters idle, the single log entry before any listener call.
        owner.transitionEvents.start();
        owner.pendingState = started;
        assertEquals(1, log.size());

        // Mode 1 leaves the log at one entry, so it does not fire the pending event.
        new TransitionOwnerListener(owner, (byte) 1).onTransitionStart((android.transition.Transition) null);
        assertEquals(1, log.size());
        TransitionOwnerListener listener = new TransitionOwnerListener(owner, (byte) 0);
        listener.onTransitionCancel();
        assertEquals(1, log.size());
        // The mode-0 listener that was cancelled above still fires the event on start, which
        // enters running.
        listener.onTransitionStart((android.transition.Transition) null);
        assertEquals(2, log.size());
        assertTrue(log.get(1).contains("running"));
    }
}
