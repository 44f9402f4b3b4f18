/*
 * Runs QrCodeTask for plain text and for a contact, then decodes each resulting QrBitmap with
 * ZXing. Each test thus checks that the image scans back to the expected text rather than
 * comparing pixels. Empty text yields null.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;

public class QrCodeTaskTest {
    /**
     * Feeds the bitmap's int pixel array to ZXing; HybridBinarizer turns it into black and white
     * before QRCodeReader finds and decodes the code.
     */
    private static String decode(QrBitmap image) throws Exception {
        RGBLuminanceSource source = new RGBLuminanceSource(image.width, image.height, image.pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    @Test
    public void textQrCodeDecodesBackToText() throws Exception {
        // Black on white; the assertions pin a width of 256 and one int per pixel.
        QrBitmap image = (QrBitmap) new QrCodeTask("jami:1234abcd", 0xFF000000, 0xFFFFFFFF, (byte) 0).call();
        assertEquals(256, image.width);
        assertEquals(image.width * image.height, image.pixels.length);
        assertEquals("jami:1234abcd", decode(image));
    }

    @Test
    public void contactQrCodeHoldsItsUri() throws Exception {
        ContactAccount contact = new ContactAccount(null, "0123456789abcdef0123456789abcdef01234567");
        QrBitmap image = (QrBitmap) new QrCodeTask(contact, 0xFF000000, 0xFFFFFFFF, (byte) 1).call();
        // A contact is encoded as its 40-character id behind the jami: prefix.
        assertEquals("jami:0123456789abcdef0123456789abcdef01234567", decode(image));
    }

    @Test
    public void emptyTextGivesNoImage() {
        assertNull(new QrCodeTask("", 0xFF000000, 0xFFFFFFFF, (byte) 0).call());
    }
}
