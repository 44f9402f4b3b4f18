/*
 * Export-side step of linking a device that scans the code the new device shows. The camera view
 * decodes continuously into a MultiDispatcher, which hands a matching code to the parent
 * activity's view model. updateState shows progress while the code is being used, and an error
 * text when there is one. The view is built in code: the scanner, with a progress indicator and
 * the error text over it. The camera permission is asked for when missing.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.zxing.BarcodeFormat;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;

import java.util.Collections;

import cx.ring.linkdevice.view.LinkDeviceExportSideActivity;

public class LinkDeviceScanFragment extends Fragment {
    /** The views of the screen. */
    public static final class Binding {
        public final FrameLayout root;
        public final Object barcodeView;
        public final ProgressBar progress;
        public final TextView errorText;

        public Binding(FrameLayout root, DecoratedBarcodeView barcodeView, ProgressBar progress, TextView errorText) {
            this.root = root;
            this.barcodeView = barcodeView;
            this.progress = progress;
            this.errorText = errorText;
        }
    }

    /** Null until onCreateView and after onDestroyView. */
    public Binding binding;

    /** The export screen this step is attached to; null while detached. */
    public LinkDeviceExportSideActivity parentActivity;

    /** Whether the camera permission has already been asked for by this fragment. */
    private boolean permissionRequested;

    public final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), granted -> {
                if (granted && binding != null) {
                    ((DecoratedBarcodeView) binding.barcodeView).resume();
                }
            });

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        parentActivity = context instanceof LinkDeviceExportSideActivity ? (LinkDeviceExportSideActivity) context : null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        parentActivity = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        FrameLayout root = new FrameLayout(context);
        DecoratedBarcodeView barcodeView = new DecoratedBarcodeView(context);
        ProgressBar progress = new ProgressBar(context);
        progress.setVisibility(View.GONE);
        TextView errorText = new TextView(context);
        errorText.setGravity(Gravity.CENTER);
        errorText.setVisibility(View.GONE);
        root.addView(barcodeView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(progress, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        root.addView(errorText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        binding = new Binding(root, barcodeView, progress, errorText);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DecoratedBarcodeView barcodeView = (DecoratedBarcodeView) binding.barcodeView;
        // Only QR codes are decoded; each result goes to barcodeResult, which does not look at the kind.
        barcodeView.getBarcodeView().setDecoderFactory(new DefaultDecoderFactory(Collections.singletonList(BarcodeFormat.QR_CODE)));
        barcodeView.decodeContinuous(new MultiDispatcher(this, (byte) 0));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            ((DecoratedBarcodeView) binding.barcodeView).resume();
        } else if (!permissionRequested) {
            permissionRequested = true;
            permissionLauncher.launch(Manifest.permission.CAMERA);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        ((DecoratedBarcodeView) binding.barcodeView).pause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /** Shows progress while loading, hiding the scanner, and the error text when error is not null. */
    public void updateState(boolean loading, String error) {
        Binding binding = this.binding;
        if (binding == null) {
            return;
        }
        binding.progress.setVisibility(loading ? View.VISIBLE : View.GONE);
        ((View) binding.barcodeView).setVisibility(loading ? View.INVISIBLE : View.VISIBLE);
        binding.errorText.setText(error);
        binding.errorText.setVisibility(error == null ? View.GONE : View.VISIBLE);
    }

    /** updateState with defaults: bit 2 of defaults leaves error out (null). */
    public static void updateState(LinkDeviceScanFragment fragment, boolean loading, String error, int defaults) {
        if ((defaults & 2) != 0) {
            error = null;
        }
        fragment.updateState(loading, error);
    }
}
