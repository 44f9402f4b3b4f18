/*
 * The log tag of QR code encoding.
 */
package unnamed;

public final class QrCodeConstants {
    public static final String TAG = LogUtils.getTag(QrCodeConstants.class);

    private QrCodeConstants() {
    }
}
