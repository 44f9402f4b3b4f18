/*
 * Reads launcher-shortcut values through ShortcutSupplier, with the ShortcutManager shadow set up
 * explicitly in each test. Mode 0 returns the maximum icon width, and mode 1 returns the
 * per-activity shortcut count, falling back to 4 when the manager reports 0. Mode 2 returns a
 * ShortcutsViewModel, and two suppliers on one activity get the same instance.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ShortcutManager;

import cx.ring.client.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** What the home screen needs for its launcher shortcuts: icon size, how many, and their ViewModel. */
@RunWith(RobolectricTestRunner.class)
public class ShortcutSupplierTest {
    @Test
    public void suppliesTheShortcutLimitsAndTheSharedViewModel() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShortcutManager shortcuts = activity.getSystemService(ShortcutManager.class);
        // Width and height differ so the test can tell which of them mode 0 returns.
        shadowOf(shortcuts).setIconMaxWidth(96);
        shadowOf(shortcuts).setIconMaxHeight(72);
        shadowOf(shortcuts).setMaxShortcutCountPerActivity(15);

        assertEquals(96, new ShortcutSupplier(activity, (byte) 0).getItem());
        assertEquals(15, new ShortcutSupplier(activity, (byte) 1).getItem());
        Object viewModel = new ShortcutSupplier(activity, (byte) 2).getItem();
        // Two separate suppliers return the same object, so the ViewModel is not made anew by each
        // supplier.
        assertSame(viewModel, new ShortcutSupplier(activity, (byte) 2).getItem());
        assertEquals(ShortcutsViewModel.class, viewModel.getClass());
    }

    @Test
    public void withoutAShortcutLimitFourAreAllowed() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // A reported limit of 0 makes mode 1 return 4 instead.
        shadowOf(activity.getSystemService(ShortcutManager.class)).setMaxShortcutCountPerActivity(0);

        assertEquals(4, new ShortcutSupplier(activity, (byte) 1).getItem());
    }
}
