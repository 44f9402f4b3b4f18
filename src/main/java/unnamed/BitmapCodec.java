/*
 * Turns stored profile pictures into bitmaps: decodes their bytes, and scales pictures larger
 * than MAX_SIZE down so that their longer side is MAX_SIZE. DEFAULT_FORMAT is the format cached
 * copies are written in.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapCodec {
    public static final String DEFAULT_FORMAT = "image/jpeg";
    public static final int MAX_SIZE = 512;

    private BitmapCodec() {
    }

    /** The bitmap the bytes encode; null when they are no image. */
    public static Bitmap decode(byte[] bytes) {
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /** The bitmap itself when it fits MAX_SIZE, else a scaled-down copy. */
    public static Bitmap normalize(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int longer = Math.max(width, height);
        if (longer <= MAX_SIZE) {
            return bitmap;
        }
        float scale = MAX_SIZE / (float) longer;
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)), true);
    }
}
