/*
 * Tests FragmentPreDrawListener in both of its forms. Given an EntranceTransitionFragment and its
 * view, the first pre-draw builds the transition through createEntranceTransition, calls
 * onEntranceTransitionStart and then runEntranceTransition, and returns false. When that
 * transition ends, or when none was built, the fragment's entranceEndEvent fires on its
 * stateMachine. Given a view and a MediaViewerFragment, the listener resumes the postponed enter
 * transition once. Screen logs the hooks it receives, watchEnd counts end events, and listenersOf
 * reaches a Transition's listeners so a test can end it by hand.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.transition.Fade;
import android.transition.Transition;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.leanback.util.StateMachine;

import java.util.ArrayList;
import java.util.List;

import cx.ring.client.MediaViewerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The one-shot pre-draw listener that starts a fragment's entrance transition. */
@RunWith(RobolectricTestRunner.class)
public class FragmentPreDrawListenerTest {
    /**
     * Returns whatever the test put in toBuild, possibly null. The start hook logs the fragment's
     * entranceTransition field at that moment, which shows the field was set before start ran.
     */
    public static class Screen extends EntranceTransitionFragment {
        Transition toBuild;
        final List<Object> events = new ArrayList<>();

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            return new FrameLayout(inflater.getContext());
        }

        @Override
        public Transition createEntranceTransition() {
            return toBuild;
        }

        @Override
        public void onEntranceTransitionStart() {
            events.add("start:" + entranceTransition);
        }

        @Override
        public void runEntranceTransition(Object transition) {
            events.add(transition);
        }
    }

    /**
     * commitNow attaches the fragment and creates its view synchronously, so getView() is ready
     * before the listener is built.
     */
    private Screen attach(Screen screen) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        return screen;
    }

    /** Counts how often the machine reaches the state the end event leads to. */
    private int[] watchEnd(Screen screen) {
        // A one-element array lets the anonymous state increment the count.
        final int[] ended = {0};
        StateMachine.State idle = new StateMachine.State("idle");
        StateMachine.State done = new StateMachine.State("done") {
            @Override
            public void run() {
                ended[0]++;
            }
        };
        screen.stateMachine.addState(idle);
        screen.stateMachine.addState(done);
        // The machine starts only after both states and the transition exist, and done runs only
        // once the end event satisfies its incoming transition.
        screen.stateMachine.addTransition(idle, done, screen.entranceEndEvent);
        screen.stateMachine.start();
        return ended;
    }

    @Test
    public void firstPreDrawRunsTheBuiltTransitionAndCancelsTheFrame() {
        Screen screen = attach(new Screen());
        Fade fade = new Fade();
        screen.toBuild = fade;
        int[] ended = watchEnd(screen);
        FragmentPreDrawListener listener = new FragmentPreDrawListener(screen, screen.getView());

        // Returning false cancels this draw, so the frame is not shown before the transition has
        // started.
        assertFalse(listener.onPreDraw());
        assertEquals("start:" + fade, screen.events.get(0));
        assertSame(fade, screen.events.get(1));
        // The end event waits for the transition to finish, so it has not fired yet.
        assertEquals(0, ended[0]);
        // The transition's end drops it and fires the end event.
        for (Transition.TransitionListener l : listenersOf(fade)) {
            l.onTransitionEnd(fade);
        }
        assertNull(screen.entranceTransition);
        assertEquals(1, ended[0]);
    }

    @Test
    public void withoutATransitionTheEndEventFiresAtOnce() {
        Screen screen = attach(new Screen());
        int[] ended = watchEnd(screen);
        // With toBuild null, the end event fires at once. Only the start hook is logged, so events
        // has size 1 and runEntranceTransition is never called.
        assertFalse(new FragmentPreDrawListener(screen, screen.getView()).onPreDraw());
        assertEquals(1, ended[0]);
        assertEquals(1, screen.events.size());
    }

    @Test
    public void detachedFragmentLetsTheFrameDrawAndStartsNothing() {
        Screen screen = new Screen();
        screen.toBuild = new Fade();
        View view = new View(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        // A fragment with no host makes the listener return true, so the frame draws and nothing
        // is built, started or stored.
        assertTrue(new FragmentPreDrawListener(screen, view).onPreDraw());
        assertTrue(screen.events.isEmpty());
        assertNull(screen.entranceTransition);
    }

    @Test
    public void mediaViewerResumesItsPostponedEnterOnlyOnTheFirstPreDraw() {
        final int[] resumed = {0};
        MediaViewerFragment viewer = new MediaViewerFragment() {
            @Override
            public void startPostponedEnterTransition() {
                resumed[0]++;
            }
        };
        View view = new View(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        // Passing the view first selects the media viewer form of the listener.
        view.getViewTreeObserver().addOnPreDrawListener(new FragmentPreDrawListener(view, viewer));

        // The frame is not cancelled.
        assertFalse(view.getViewTreeObserver().dispatchOnPreDraw());
        // The second pre-draw must not resume again, which the count of 1 confirms.
        view.getViewTreeObserver().dispatchOnPreDraw();
        assertEquals(1, resumed[0]);
    }

    @SuppressWarnings("unchecked")
    private static List<Transition.TransitionListener> listenersOf(Transition transition) {
        try {
            // Reads the private mListeners field and copies it, so listeners that change the list
            // while being called cannot disturb the loop.
            java.lang.reflect.Field f = Transition.class.getDeclaredField("mListeners");
            f.setAccessible(true);
            return new ArrayList<>((List<Transition.TransitionListener>) f.get(transition));
        } catch (ReflectiveOperationException e) {
            // Turns a reflection failure into a test failure instead of declaring a checked
            // exception.
            throw new AssertionError(e);
        }
    }
}
