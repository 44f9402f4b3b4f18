/*
 * The Exif tags read from an encoded image.
 */
package unnamed;

import android.media.ExifInterface;

public final class ExifData {
    public final ExifInterface exif;

    public ExifData(ExifInterface exif) {
        this.exif = exif;
    }
}
