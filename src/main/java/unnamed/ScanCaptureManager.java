/*
 * The barcode scanner's capture manager, with the action of its camera-error dialog's button
 * reachable from outside the library: the scanner stops and the scanning activity finishes.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class ScanCaptureManager extends CaptureManager {
    public ScanCaptureManager(Activity activity, DecoratedBarcodeView barcodeView) {
        super(activity, barcodeView);
    }

    /** The dialog's button was clicked: closes the camera and finishes the activity. */
    public final void onDialogButton(DialogInterface dialog, int which) {
        closeAndFinish();
    }
}
