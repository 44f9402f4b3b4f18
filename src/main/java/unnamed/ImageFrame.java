/*
 * A captured image and what is known about it: the data (a camera image, or JPEG bytes once
 * encoded), its Exif, its ImageFormat code (256 JPEG, 35 YUV_420_888, 4101 JPEG_R), size, crop
 * rectangle, rotation in degrees, the sensor-to-buffer transform and the capture's metadata.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Size;

public final class ImageFrame {
    public final Object image;
    public final ExifData exif;
    public final int format;
    public final Size size;
    public final Rect crop;
    public final int rotation;
    public final Matrix matrix;
    public final Object metadata;

    public ImageFrame(Object image, ExifData exif, int format, Size size, Rect crop, int rotation, Matrix matrix, Object metadata) {
        this.image = image;
        this.exif = exif;
        this.format = format;
        this.size = size;
        this.crop = crop;
        this.rotation = rotation;
        this.matrix = matrix;
        this.metadata = metadata;
    }
}
