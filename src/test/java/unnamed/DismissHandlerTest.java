/*
 * Covers the branches of DismissHandler chosen by its code. Code 0 finishes a HomeFragment's
 * activity with RESULT_OK, 1 pops the AccountWizardActivity back stack, and 2 swaps a
 * PendingDialogFragment's dialog for its queued item. Code 3 returns the orientation to the
 * sensor, and 7 clears the TV import wizard's dialog. Every case passes null as the dismissed
 * dialog.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ActivityInfo;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cx.ring.account.AccountWizardActivity;
import cx.ring.tv.account.TVImportWizard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DismissHandlerTest {

    /**
     * Each call builds its own activity and adds the fragment without a view under tag "f".
     * commitNow makes requireActivity usable as soon as this returns.
     */
    private static <T extends Fragment> T attach(T fragment) {
        FragmentActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "f").commitNow();
        return fragment;
    }

    /** Dismissing the home fragment's dialog finishes its activity with RESULT_OK. */
    @Test
    public void homeDismissFinishesWithOk() {
        HomeFragment home = attach(new HomeFragment());
        Activity activity = home.requireActivity();
        new DismissHandler(home, (byte) 0).onDismiss(null);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void wizardDismissPopsTheBackStack() {
        AccountWizardActivity wizard = Robolectric.buildActivity(AccountWizardActivity.class).setup().get();
        // The step is committed and run first, so the back stack holds one entry before the
        // dismiss.
        wizard.getSupportFragmentManager().beginTransaction().add(new Fragment(), "step").addToBackStack(null).commit();
        wizard.getSupportFragmentManager().executePendingTransactions();
        new DismissHandler(wizard, (byte) 1).onDismiss(null);
        // Run again so any transaction the dismiss queued is applied before the count is read.
        wizard.getSupportFragmentManager().executePendingTransactions();
        assertEquals(0, wizard.getSupportFragmentManager().getBackStackEntryCount());
    }

    /** The dismissed dialog is forgotten, then a queued item gets its own dialog. */
    @Test
    public void pendingDismissShowsTheQueuedItem() {
        PendingDialogFragment host = attach(new PendingDialogFragment());
        Dialog[] built = new Dialog[1];
        host.dialog = new Dialog(host.requireContext());
        // The pending item records the dialog it builds, so the test can check that it became
        // host.dialog and was shown.
        host.pendingItem = (context, extra) -> built[0] = new Dialog(context);
        new DismissHandler(host, (byte) 2).onDismiss(null);
        assertSame(built[0], host.dialog);
        assertTrue(built[0].isShowing());
        assertNull(host.pendingItem);

        // With pendingItem now null, a second dismiss leaves no dialog at all.
        new DismissHandler(host, (byte) 2).onDismiss(null);
        assertNull(host.dialog);
    }

    @Test
    public void orientationDismissGivesOrientationToTheSensor() {
        OrientationFragment fragment = attach(new OrientationFragment());
        new DismissHandler(fragment, (byte) 3).onDismiss(null);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR, fragment.requireActivity().getRequestedOrientation());
    }

    /** Codes above 3 clear the TV import wizard's dialog. */
    @Test
    public void higherCodesClearTheTvWizardDialog() {
        TVImportWizard wizard = Robolectric.buildActivity(TVImportWizard.class).setup().get();
        // The wizard's dialog is set by hand and never shown.
        wizard.dialog = new Dialog(wizard);
        new DismissHandler(wizard, (byte) 7).onDismiss(null);
        assertNull(wizard.dialog);
    }
}
