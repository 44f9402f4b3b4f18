/*
 * Builds a QR image inside a Callable, with the mode byte choosing how the payload is read. Mode 0
 * treats the payload as text and encodes it with ZXing into a 256 by 256 matrix with margin 1. It
 * then paints each module with onColor or offColor into a row-major pixel array wrapped in a
 * QrBitmap. Null or empty text, or a WriterException, yields null. Any other mode casts the
 * payload to ContactAccount and hands its URI and both colors to QrMatrixFactory.generate.
 */
package unnamed;

import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.Serializable;
import java.util.HashMap;
import java.util.concurrent.Callable;

public final class QrCodeTask implements Callable {
    public final byte mode;
    public final Serializable payload;
    /**
     * onColor is used for set modules and offColor for unset ones; both are passed on unchanged to
     * QrMatrixFactory in the other mode.
     */
    public final int onColor;
    public final int offColor;

    public QrCodeTask(Serializable payload, int onColor, int offColor, byte mode) {
        this.mode = mode;
        this.payload = payload;
        this.onColor = onColor;
        this.offColor = offColor;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0:
                String tag = QrCodeConstants.TAG;
                String code = (String) this.payload;
                QrBitmap qrBitmap = null;
                if (code != null && code.length() != 0) {
                    QRCodeWriter qrCodeWriter = new QRCodeWriter();
                    BitMatrix bitMatrix;
                    try {
                        HashMap hashMap = new HashMap();
                        // A margin of 1 keeps the quiet zone narrower than ZXing's default, so
                        // more of the 256 pixels go to the code itself.
                        hashMap.put(EncodeHintType.MARGIN, 1);
                        bitMatrix = qrCodeWriter.encode(code, BarcodeFormat.QR_CODE, 256, 256, hashMap);
                    } catch (WriterException e) {
                        Log.e(QrCodeConstants.TAG, "Error while encoding QR", e);
                        return qrBitmap;
                    }
                    // The array is sized from the matrix the writer returned, not from the
                    // requested 256, so the pixel count always matches the bit matrix.
                    int width = bitMatrix.getWidth();
                    int height = bitMatrix.getHeight();
                    int[] iArr = new int[width * height];
                    for (int i = 0; i < height; i++) {
                        int i2 = i * width;
                        for (int i3 = 0; i3 < width; i3++) {
                            // Pixel (x, y) lands at index y times width plus x. For example, with
                            // width 256, row 2 and column 5 go to index 517.
                            iArr[i2 + i3] = bitMatrix.get(i3, i) ? this.onColor : this.offColor;
                        }
                    }
                    qrBitmap = new QrBitmap(width, height, iArr);
                }
                return qrBitmap;
            default:
                tag = QrMatrixFactory.TAG;
                ContactAccount account = (ContactAccount) this.payload;
                return QrMatrixFactory.generate(this.onColor, this.offColor, account.getUri());
        }
    }
}
