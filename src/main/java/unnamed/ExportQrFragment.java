/*
 * Export step that shows the code a new device needs: as a QR code (showQrCode) or as text
 * (showTextCode). codeType says which the screen prefers. The view is built in code: the QR image
 * above the text.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

public class ExportQrFragment extends Fragment {
    /** Side of the QR image, in pixels. */
    public static final int QR_SIZE = 512;

    public BarcodeType codeType = BarcodeType.QR;
    public ImageView qrImage;
    public TextView codeText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        qrImage = new ImageView(inflater.getContext());
        codeText = new TextView(inflater.getContext());
        codeText.setGravity(Gravity.CENTER);
        codeText.setTextIsSelectable(true);
        root.addView(qrImage, new LinearLayout.LayoutParams(QR_SIZE, QR_SIZE));
        root.addView(codeText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        qrImage = null;
        codeText = null;
    }

    /** Shows the payload as a QR code with a quiet zone of margin modules, and its text under it. */
    public static void showQrCode(ExportQrFragment fragment, QrPayload payload, int margin) {
        if (fragment.qrImage == null) {
            return;
        }
        fragment.qrImage.setImageBitmap(encode(payload.text, margin));
        fragment.qrImage.setVisibility(View.VISIBLE);
        fragment.codeText.setText(payload.text);
    }

    /** Shows only the payload's text; margin is the text's padding in lines. */
    public static void showTextCode(ExportQrFragment fragment, QrPayload payload, int margin) {
        if (fragment.codeText == null) {
            return;
        }
        fragment.qrImage.setVisibility(View.GONE);
        int padding = (int) (fragment.codeText.getLineHeight() * (float) margin);
        fragment.codeText.setPadding(padding, padding, padding, padding);
        fragment.codeText.setText(payload.text);
    }

    /** The QR code of the text, black on white; null when the text cannot be encoded. */
    public static Bitmap encode(String text, int margin) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.MARGIN, margin);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE, hints);
        } catch (WriterException e) {
            return null;
        }
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
