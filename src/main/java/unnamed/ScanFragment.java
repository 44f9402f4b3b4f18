/*
 * Shows a camera scanner that decodes only QR codes. onCreateView inflates the layout and stores
 * the scanner view (payload) and a text view (extra) in binding. When camera permission is
 * granted, onViewCreated hides the text, shows the scanner and starts continuous decoding into
 * scanCallback. onResume and onPause resume and pause the camera with the fragment lifecycle. If
 * permission is missing and permissionRequested is false, onResume asks for it through
 * permissionLauncher. binding is null until onCreateView runs, so every step checks it first.
 */
package unnamed;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;

import com.google.zxing.BarcodeFormat;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;
import cx.ring.R;

public final class ScanFragment extends BindingFragment<ScanPresenter, ScanFragment> {
    public static final String TAG = LogUtils.getTag(ScanFragment.class);

    /**
     * Null until onCreateView succeeds; payload holds the scanner view and extra holds the text
     * view.
     */
    public TaskHolder binding;

    public boolean permissionRequested;

    public final ActivityResultLauncher permissionLauncher = registerForActivityResult(new ResultContract((byte) 6), new CallbackDispatcher(this, (byte) 13));

    public final ScanResultCallback scanCallback = new ScanResultCallback(this);

    /** The scanner's presenter works on the app's camera devices. */
    @Override
    public void onAttach(android.content.Context context) {
        super.onAttach(context);
        if (presenter == null) {
            presenter = new ScanPresenter(new DeviceService(context.getApplicationContext()));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (ContextCompat.checkSelfPermission(requireContext(), "android.permission.CAMERA")
                == PackageManager.PERMISSION_GRANTED) {
            final TaskHolder binding = this.binding;
            if (binding != null) {
                ((DecoratedBarcodeView) binding.payload).resume();
            }
        } else if (!permissionRequested) {
            // Asks only while permissionRequested is false, so a resume with the permission still
            // missing does not prompt again once that flag is set.
            permissionLauncher.launch(Manifest.permission.CAMERA, null);
        }
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without the permission the layout stays as inflated and no decoding starts here.
        if (ContextCompat.checkSelfPermission(requireContext(), "android.permission.CAMERA")
                == PackageManager.PERMISSION_GRANTED) {
            final TaskHolder binding = this.binding;
            if (binding != null) {
                ((TextView) binding.extra).setVisibility(View.GONE);
            }
            final TaskHolder binding2 = this.binding;
            if (binding2 != null) {
                ((DecoratedBarcodeView) binding2.payload).setVisibility(View.VISIBLE);
            }
            startScanner();
        }
    }

    public final void startScanner() {
        final TaskHolder binding = this.binding;
        if (binding != null) {
            final DecoratedBarcodeView barcodeView = (DecoratedBarcodeView) binding.payload;
            // The decoder factory is set before decoding begins, so only QR codes are recognised.
            barcodeView.getBarcodeView().setDecoderFactory(new DefaultDecoderFactory(ListUtils.listOf(BarcodeFormat.QR_CODE)));
            // Continuous decoding keeps sending each result to scanCallback instead of stopping
            // after the first one.
            barcodeView.decodeContinuous(scanCallback);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getClass serves as a null check and throws NullPointerException for a null inflater.
        inflater.getClass();
        View root = inflater.inflate(R.layout.frag_scan, container, false);
        DecoratedBarcodeView barcodeView = (DecoratedBarcodeView) ViewBinder.findChildViewById(root, R.id.scan_barcode);
        if (barcodeView == null) {
            // Both views are required; a missing one is reported with its resource name.
            Preconditions2.throwNullPointer("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.scan_barcode)));
            return null;
        }
        TextView extra = (TextView) ViewBinder.findChildViewById(root, R.id.scan_extra_text);
        if (extra == null) {
            Preconditions2.throwNullPointer("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.scan_extra_text)));
            return null;
        }
        // The inflated root must be a FrameLayout, or this cast throws.
        FrameLayout layout = (FrameLayout) root;
        binding = new TaskHolder(layout, barcodeView, extra, (byte) 16);
        return layout;
    }

    @Override
    public final void onPause() {
        super.onPause();
        TaskHolder binding = this.binding;
        if (binding != null) {
            ((DecoratedBarcodeView) binding.payload).pause();
        }
    }
}
