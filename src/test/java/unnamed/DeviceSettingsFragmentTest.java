/*
 * Calls DeviceSettingsFragment.onCreateView directly, with no container and no saved state. It
 * checks that the returned root is a CoordinatorLayout, that the fragment's binding field holds
 * that same root, and that the binding's container view starts out hidden.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceSettingsFragmentTest {

    @Test
    public void settingsScreenBindsEveryViewItNeeds() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DeviceSettingsFragment fragment = new DeviceSettingsFragment();
        // The fragment is never added to the activity; only the activity's inflater is used.
        View root = fragment.onCreateView(LayoutInflater.from(activity), null, null);

        assertSame(CoordinatorLayout.class, root.getClass());
        FragmentBinding binding = fragment.binding;
        assertNotNull(binding);
        assertSame(root, binding.root);
        // Child panes open in the container, which stays hidden until one is shown.
        assertEquals(View.GONE, ((View) binding.container).getVisibility());
    }
}
