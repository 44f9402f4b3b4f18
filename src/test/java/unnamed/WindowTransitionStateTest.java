/*
 * Tests WindowTransitionState steps run against a DetailsTransitionFragment hosted in a
 * Robolectric FragmentActivity. The cancel step clears the window's enter transition, and the
 * return transition stays the same object. The pending step sits in the fragment's state machine
 * ahead of a recording end state. It raises enterTransitionDone only once 200 ms of main looper
 * time have passed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.transition.Fade;
import android.transition.Transition;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WindowTransitionStateTest {
    /**
     * Supplies a plain FrameLayout as the view, so the fragment can be attached without a layout
     * resource.
     */
    public static class Host extends DetailsTransitionFragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            return new FrameLayout(inflater.getContext());
        }
    }

    private static Host attachedHost() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Host host = new Host();
        // commitNow attaches the fragment synchronously, so requireActivity works as soon as the
        // helper returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).commitNow();
        return host;
    }

    @Test
    public void cancelDropsTheEnterTransitionsButKeepsTheExitAnimation() {
        Host host = attachedHost();
        Window window = host.requireActivity().getWindow();
        Transition enter = new Fade();
        window.setEnterTransition(enter);

        // Mode 1 yields the state named STATE_ENTER_TRANSITION_CANCEL, as the name check shows;
        // run is called directly, outside any state machine.
        WindowTransitionState cancel = new WindowTransitionState(host, (byte) 1);
        assertEquals("STATE_ENTER_TRANSITION_CANCEL", cancel.name);
        cancel.run();
        assertNull(window.getEnterTransition());
        // The return transition used to fall back to the enter one; it is now set explicitly.
        assertSame(enter, window.getReturnTransition());
    }

    @Test
    public void pendingStepFiresTheDoneEventAfterItsTimeout() {
        Host host = attachedHost();
        int[] reached = {0};
        WindowTransitionState pending = new WindowTransitionState(host, (byte) 3, false);
        TransitionEndpoint done = new TransitionEndpoint("done") {
            @Override
            public void enter() {
                reached[0]++;
            }
        };
        host.stateMachine.addState(pending);
        host.stateMachine.addState(done);
        host.stateMachine.addTransition(pending, done, host.enterTransitionDone);
        // After start, done can be reached only through the pending step's timeout on the main
        // looper, so the counter moves only as the looper is idled.
        host.stateMachine.start();

        // At 199 ms the timeout is one millisecond short and done is not entered; the next 1 ms
        // brings the total to 200 and fires it exactly once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(199));
        assertEquals(0, reached[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(1, reached[0]);
    }
}
