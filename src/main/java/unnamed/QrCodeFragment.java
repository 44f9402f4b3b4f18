/*
 * Shows a QR code. Its arguments give the text to encode ("qr_text") and the text shown under
 * the code ("display_text"). The code is drawn off the main thread and shown, through
 * DispatchFunction kind 10, once ready; until then a loading layout is shown.
 */
package unnamed;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * Builds the QR screen in code. onCreateView lays out a loading layout, a hidden content column
 * holding the image and info text, and a hidden hint, and keeps these views in binding.
 * onViewCreated then encodes the "qr_text" argument on a background scheduler and hands the
 * resulting image, on the main thread, to DispatchFunction kind 10. The pending subscription is
 * held in disposables, which onDestroyView clears before it sets binding to null.
 */
public class QrCodeFragment extends Fragment {
    /** Null while the fragment has no view. */
    public ServiceBinder binding;
    /**
     * Read from the "display_text" argument; null when the fragment has no arguments or no such
     * key.
     */
    public String displayText;
    public final DisposableBag disposables = new DisposableBag((byte) 0);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        displayText = args != null ? args.getString("display_text") : null;
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        ConstraintLayout loading = new ConstraintLayout(inflater.getContext());
        loading.addView(new ProgressBar(inflater.getContext()));
        ConstraintLayout content = new ConstraintLayout(inflater.getContext());
        // INVISIBLE rather than GONE keeps the content's space in the layout while the loading
        // layout shows.
        content.setVisibility(View.INVISIBLE);
        LinearLayout column = new LinearLayout(inflater.getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        ImageView image = new ImageView(inflater.getContext());
        TextView info = new TextView(inflater.getContext());
        column.addView(image);
        column.addView(info);
        content.addView(column);
        TextView hint = new TextView(inflater.getContext());
        hint.setVisibility(View.INVISIBLE);
        root.addView(loading);
        root.addView(content);
        root.addView(hint);
        // The views are kept so that later callbacks can reach them once the view exists.
        ServiceBinder views = new ServiceBinder();
        views.root = root;
        views.qrImage = image;
        views.infoText = info;
        views.contentLayout = content;
        views.loadingLayout = loading;
        views.hintText = hint;
        binding = views;
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Bundle args = getArguments();
        String text = args != null ? args.getString("qr_text") : null;
        // With no text nothing is encoded, so the loading layout stays up and the content stays
        // invisible.
        if (text == null) {
            return;
        }
        // encode runs on DeviceSchedulers.background, its image is handed on
        // UiSchedulers.mainThread, and errors go to BackendRunner.errorHandler.
        disposables.add(new PerformanceMedia((java.util.concurrent.Callable) () -> encode(text), (byte) 5)
                .subscribeOn(DeviceSchedulers.background)
                .observeOn(UiSchedulers.mainThread())
                .subscribe(image -> new DispatchFunction(this, (byte) 10).apply(image), BackendRunner.errorHandler));
    }

    @Override
    public void onDestroyView() {
        // The subscriptions are cleared before binding is dropped, since the views it holds are
        // going away.
        disposables.clear();
        binding = null;
        super.onDestroyView();
    }

    /** The QR code of text as black modules on white, one pixel per module. */
    public static PixelImage encode(String text) throws Exception {
        // A width and height of 0 ask the writer for its smallest output, one pixel per module
        // plus its quiet zone.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 0, 0);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Pixels are stored row by row; for a width of 25, the module at x 3, y 2 lands at
                // index 2*25+3 = 53.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return new PixelImage(width, height, pixels);
    }
}
