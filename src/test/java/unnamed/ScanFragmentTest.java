/*
 * Checks how ScanFragment reacts when camera permission is refused. Its view is inflated under the
 * app theme without an activity, and a false result passed through CallbackDispatcher must hide
 * the barcode scanner and show an explanatory text in its place.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScanFragmentTest {
    // The scanner view and the text shown in its place, by the ids ScanFragment names.
    private static final int BARCODE = cx.ring.R.id.scan_barcode, EXTRA = cx.ring.R.id.scan_extra_text;

    @Test
    public void refusedCameraPermissionHidesTheScannerAndExplainsWhy() {
        ScanFragment fragment = new ScanFragment();
        // The app theme is wrapped around the application context so the themed attributes used by
        // the layout resolve.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), cx.ring.R.style.AppTheme));
        // The view is built by calling onCreateView directly, with no container and no saved
        // state.
        FrameLayout root = (FrameLayout) fragment.onCreateView(inflater, null, null);
        DecoratedBarcodeView barcode = root.findViewById(BARCODE);
        TextView extra = root.findViewById(EXTRA);

        // A dispatcher built with byte 13 delivers the refused result to the fragment; the checks
        // below show its effect on the two views.
        new CallbackDispatcher(fragment, (byte) 13).onActivityResult(false);

        assertEquals(View.GONE, barcode.getVisibility());
        assertEquals(View.VISIBLE, extra.getVisibility());
        assertEquals("Allow camera access to scan the code", extra.getText().toString());
    }
}
