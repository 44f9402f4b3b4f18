/*
 * Checks which TV screen a TvNavigationClickListener starts for a given byte value, by hosting a
 * fragment in a plain activity and reading the activity's next started intent.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import cx.ring.tv.search.SearchActivity;
import cx.ring.tv.settings.TVSettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TvNavigationClickListenerTest {
    /**
     * commitNow attaches the fragment to the activity synchronously, before the listener uses it;
     * the click is made with a null view.
     */
    private static Intent click(byte sort) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HostFragment fragment = new HostFragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "home").commitNow();
        new TvNavigationClickListener(fragment, sort).onClick(null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void searchButtonOpensTvSearch() {
        // Value 1 opens the TV search screen, and value 0 opens TV settings.
        assertEquals(SearchActivity.class.getName(), click((byte) 1).getComponent().getClassName());
    }

    @Test
    public void settingsButtonOpensTvSettings() {
        assertEquals(TVSettingsActivity.class.getName(), click((byte) 0).getComponent().getClassName());
    }
}
