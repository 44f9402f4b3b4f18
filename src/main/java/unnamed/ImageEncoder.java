/*
 * Encodes the crop of a YUV_420_888 camera image as JPEG. The pixels inside the crop are copied
 * to NV21 and compressed; the rotation is written as the JPEG's Exif orientation.
 */
package unnamed;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.media.Image;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

public final class ImageEncoder {
    private ImageEncoder() {
    }

    public static byte[] encode(Closeable2 image, Rect crop, int quality, int rotation) throws EncodeException {
        final Image.Plane[] planes = image.planes();
        final int width = crop.width();
        final int height = crop.height();
        final byte[] nv21 = new byte[width * height + 2 * ((width + 1) / 2) * ((height + 1) / 2)];
        final ByteBuffer y = planes[0].getBuffer();
        final int yRow = planes[0].getRowStride();
        final int yPixel = planes[0].getPixelStride();
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                nv21[row * width + col] = y.get((crop.top + row) * yRow + (crop.left + col) * yPixel);
            }
        }
        // NV21 keeps V before U in each chroma pair, one pair per 2x2 block of pixels.
        final ByteBuffer u = planes[1].getBuffer();
        final ByteBuffer v = planes[2].getBuffer();
        final int uvRow = planes[1].getRowStride();
        final int uvPixel = planes[1].getPixelStride();
        int out = width * height;
        for (int row = 0; row < (height + 1) / 2; row++) {
            for (int col = 0; col < (width + 1) / 2; col++) {
                final int index = (crop.top / 2 + row) * uvRow + (crop.left / 2 + col) * uvPixel;
                nv21[out++] = v.get(index);
                nv21[out++] = u.get(index);
            }
        }
        final ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        if (!new YuvImage(nv21, ImageFormat.NV21, width, height, null).compressToJpeg(new Rect(0, 0, width, height), quality, jpeg)) {
            throw new EncodeException("YuvImage failed to encode jpeg.");
        }
        return withOrientation(jpeg.toByteArray(), rotation);
    }

    /** Puts an Exif segment holding only the orientation of the rotation right after the start-of-image marker. */
    private static byte[] withOrientation(byte[] jpeg, int rotation) {
        final int orientation;
        switch (rotation) {
            case 90: orientation = 6; break;
            case 180: orientation = 3; break;
            case 270: orientation = 8; break;
            default: orientation = 1; break;
        }
        final byte[] app1 = {
                (byte) 0xFF, (byte) 0xE1, 0, 34,
                'E', 'x', 'i', 'f', 0, 0,
                'M', 'M', 0, 42, 0, 0, 0, 8,
                0, 1,
                0x01, 0x12, 0, 3, 0, 0, 0, 1, 0, (byte) orientation, 0, 0,
                0, 0, 0, 0};
        final byte[] result = new byte[jpeg.length + app1.length];
        System.arraycopy(jpeg, 0, result, 0, 2);
        System.arraycopy(app1, 0, result, 2, app1.length);
        System.arraycopy(jpeg, 2, result, 2 + app1.length, jpeg.length - 2);
        return result;
    }
}
