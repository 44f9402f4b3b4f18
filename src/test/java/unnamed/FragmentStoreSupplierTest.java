/*
 * Checks that FragmentStoreSupplier reads from the activity hosting the fragment. Kind 0 gives
 * that activity's ViewModelStore and kind 2 its default ViewModel provider factory, and both are
 * compared by identity.
 */
package unnamed;

import static org.junit.Assert.assertSame;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragmentStoreSupplierTest {
    @Test
    public void suppliesTheHostActivitysViewModelStoreAndFactory() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentHolder fragment = new FragmentHolder();
        // The fragment is added without a container and with commitNow, so it is attached to the
        // activity before getItem runs.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "f").commitNow();

        assertSame(activity.getViewModelStore(), new FragmentStoreSupplier(fragment, (byte) 0).getItem());
        assertSame(activity.getDefaultViewModelProviderFactory(), new FragmentStoreSupplier(fragment, (byte) 2).getItem());
    }
}
