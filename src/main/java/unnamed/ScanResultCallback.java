/*
 * Receives the codes the scan screen's barcode view decodes: the first text read becomes the
 * result of the screen's activity (extra SCAN_RESULT), which then closes; in the home screen's QR
 * code dialog, the contact read (a "jami:" address) opens in a conversation instead.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;

public final class ScanResultCallback implements BarcodeCallback {
    public static final String EXTRA_RESULT = "SCAN_RESULT";

    public final ScanFragment fragment;

    public ScanResultCallback(ScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void barcodeResult(BarcodeResult result) {
        String text = result.getText();
        FragmentActivity activity = fragment.getActivity();
        if (text == null || activity == null || activity.isFinishing() || !fragment.isAdded()) {
            return;
        }
        // In the QR code dialog of the home screen, the contact whose code was read opens in a
        // conversation of the current account; a code that is no address is ignored and scanning goes on.
        if (fragment.getParentFragment() instanceof QrShareDialog && activity instanceof cx.ring.client.HomeActivity) {
            if (!"jami:".equals(ContactAccount.fromString(text).scheme)) return;
            ((QrShareDialog) fragment.getParentFragment()).dismiss();
            DeviceAccount account = ((cx.ring.application.ApplicationHolder) activity.getApplication()).getAccountService().getCurrentAccount();
            if (account != null) {
                ((cx.ring.client.HomeActivity) activity).startConversation(ContactAccount.fromString(text), account.accountId);
            }
            return;
        }
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra(EXTRA_RESULT, text));
        activity.finish();
    }
}
