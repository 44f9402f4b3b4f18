/*
 * Tests the pane choice HomeLayoutListener makes on a TwoPaneLayout's first layout pass. On a
 * collapsible layout it shows child 0 and hides child 1 while the activity has its presenter as
 * built, and does the reverse once an ExportPresenter is assigned. On a non-collapsible layout
 * with a presenter set it changes nothing, for either byte argument. Every listener removes itself
 * from the layout after its one call.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.view.View;

import cx.ring.client.HomeActivity;
import cx.ring.views.twopane.TwoPaneLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home screen's first layout pass: which pane it shows, once. */
@RunWith(RobolectricTestRunner.class)
public class HomeLayoutListenerTest {
    /**
     * JUnit makes a new test instance per method, so each test gets its own activity and presenter
     * assignments do not carry over.
     */
    private final HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
    /**
     * Collects, in order, every listener removed from any layout built by panes.
     */
    private final List<View.OnLayoutChangeListener> removed = new ArrayList<>();

    private TwoPaneLayout panes(boolean collapsible) {
        TwoPaneLayout layout = new TwoPaneLayout(activity) {
            @Override
            public void removeOnLayoutChangeListener(View.OnLayoutChangeListener l) {
                removed.add(l);
                super.removeOnLayoutChangeListener(l);
            }
        };
        layout.addView(new View(activity));
        layout.addView(new View(activity));
        // Collapsibility is set directly instead of coming from a measured width; true plays the
        // narrow-screen case in the test names.
        layout.isCollapsible = collapsible;
        return layout;
    }

    private static void layOut(View.OnLayoutChangeListener listener, View view) {
        // All bounds are zero; only the view passed differs between calls.
        listener.onLayoutChange(view, 0, 0, 0, 0, 0, 0, 0, 0);
    }

    @Test
    public void aNarrowScreenShowsTheListOrTheOpenConversation() {
        TwoPaneLayout list = panes(true);
        HomeLayoutListener first = new HomeLayoutListener(activity, (byte) 0);
        layOut(first, list);
        assertEquals(View.VISIBLE, list.getChildAt(0).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).getVisibility());

        // Assigning a presenter before the second pass makes the conversation pane, child 1, the
        // one shown.
        activity.presenter = new ExportPresenter();
        TwoPaneLayout conversation = panes(true);
        HomeLayoutListener second = new HomeLayoutListener(activity, (byte) 0);
        layOut(second, conversation);
        assertEquals(View.GONE, conversation.getChildAt(0).getVisibility());
        assertEquals(View.VISIBLE, conversation.getChildAt(1).getVisibility());

        assertEquals(List.of(first, second), removed);
    }

    @Test
    public void aWideScreenWithAConversationOpenIsLeftAsItIs() {
        activity.presenter = new ExportPresenter();
        TwoPaneLayout wide = panes(false);
        // Child 1 starts INVISIBLE so the later assertion can tell whether either listener touched
        // it.
        wide.getChildAt(1).setVisibility(View.INVISIBLE);

        layOut(new HomeLayoutListener(activity, (byte) 0), wide);
        layOut(new HomeLayoutListener(activity, (byte) 1), wide);

        assertEquals(View.INVISIBLE, wide.getChildAt(1).getVisibility());
        // Both listeners still removed themselves although neither changed any visibility.
        assertEquals(2, removed.size());
    }
}
