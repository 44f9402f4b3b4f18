/*
 * What an export QR code carries: the text encoded in it.
 */
package unnamed;

public final class QrPayload {
    public final String text;

    public QrPayload(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
