/*
 * Checks that DialogCancelListener forwards a cancel to its DialogHost only after the host has
 * shown a dialog. What it forwards is the host's own dialog, not the one passed to onCancel. Host
 * records every dialog its onCancel receives, so the count and the identity can both be checked.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogCancelListenerTest {
    public static final class Host extends DialogHost {
        final List<DialogInterface> cancelled = new ArrayList<>();

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return new Dialog(requireContext());
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            cancelled.add(dialog);
        }
    }

    @Test
    public void cancelReachesTheHostWithItsOwnDialogOnlyWhileItHasOne() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Host host = new Host();
        DialogCancelListener listener = new DialogCancelListener(host);

        // Not shown yet: there is no dialog, so nothing is forwarded.
        listener.onCancel(null);
        assertTrue(host.cancelled.isEmpty());

        host.show(activity.getSupportFragmentManager(), "host");
        // Idling the main looper runs the pending show transaction, so the dialog exists before
        // getDialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog shown = host.getDialog();
        assertNotNull(shown);

        // A different Dialog is passed, so the assertSame below proves the host received its own
        // shown dialog and not this one.
        listener.onCancel(new Dialog(activity));
        assertEquals(1, host.cancelled.size());
        assertSame(shown, host.cancelled.get(0));
    }
}
