/*
 * Runs DeferredCall directly on a View: its view kinds set visibility, and a target of the wrong
 * type is accepted when built but fails once run.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeferredCallTest {
    @Test
    public void viewKindShowsOrHidesKeepingLayoutSpace() {
        View view = new View(RuntimeEnvironment.getApplication());
        view.setVisibility(View.GONE);

        new DeferredCall(view, true, (byte) 3).run();
        assertEquals(View.VISIBLE, view.getVisibility());

        // Kind 7 with false hides the view as INVISIBLE, not the GONE it started from.
        new DeferredCall(view, false, (byte) 7).run();
        assertEquals(View.INVISIBLE, view.getVisibility());
    }

    @Test(expected = ClassCastException.class)
    public void targetOfTheWrongTypeFailsWhenRun() {
        new DeferredCall("not a view", true, (byte) 3).run();
    }
}
