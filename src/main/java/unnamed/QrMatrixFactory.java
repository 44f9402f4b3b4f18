/*
 * Builds the QR image of a contact's address, painted with the given colors.
 */
package unnamed;

public final class QrMatrixFactory {
    public static final String TAG = LogUtils.getTag(QrMatrixFactory.class);

    private QrMatrixFactory() {
    }

    /** The QR image of the address, or null when it is empty or can't be encoded. */
    public static QrBitmap generate(int onColor, int offColor, String uri) {
        return (QrBitmap) new QrCodeTask(uri, onColor, offColor, (byte) 0).call();
    }
}
