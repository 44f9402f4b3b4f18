/*
 * First step of exporting an account on TV: the camera scans the new device's QR code
 * (DispatchAdapter.barcodeResult handles each scan), and once an authentication uri is scanned the
 * scanner stops and the step shows that it is waiting for the link.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class TVAccountExportStep1Fragment extends Fragment {
    /** State 1: the scanner is on; state 2: a code was scanned and the link is awaited. */
    public static final int STATE_SCANNING = 1;
    public static final int STATE_SCANNED = 2;

    /** The step's views; null while it has none. */
    public Binding binding;
    public int state = STATE_SCANNING;

    public static final class Binding {
        public Object root;
        public Object barcodeView;
        public Object status;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        FrameLayout root = new FrameLayout(context);
        DecoratedBarcodeView barcodeView = new DecoratedBarcodeView(context);
        root.addView(barcodeView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView status = new TextView(context);
        status.setGravity(Gravity.CENTER);
        root.addView(status, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Binding binding = new Binding();
        binding.root = root;
        binding.barcodeView = barcodeView;
        binding.status = status;
        this.binding = binding;
        barcodeView.decodeContinuous(new DispatchAdapter(this, (byte) 0));
        updateState(this, null, state);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (binding != null && state == STATE_SCANNING) {
            ((DecoratedBarcodeView) binding.barcodeView).resume();
        }
    }

    @Override
    public void onPause() {
        if (binding != null) {
            ((DecoratedBarcodeView) binding.barcodeView).pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }

    /**
     * Moves the step to state: the scanner shows while scanning, the status text (message, or a
     * default one when null) once a code is scanned. Without views only the state is kept.
     */
    public static void updateState(TVAccountExportStep1Fragment fragment, String message, int state) {
        fragment.state = state;
        Binding binding = fragment.binding;
        if (binding == null) {
            return;
        }
        boolean scanning = state == STATE_SCANNING;
        ((View) binding.barcodeView).setVisibility(scanning ? View.VISIBLE : View.GONE);
        TextView status = (TextView) binding.status;
        status.setVisibility(scanning ? View.GONE : View.VISIBLE);
        status.setText(message != null ? message : "Connecting to the new device…");
    }
}
