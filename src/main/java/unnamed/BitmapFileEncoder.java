/*
 * Writes a bitmap to a file: PNG when it has transparency, JPEG at quality 90 otherwise. Returns
 * false when the file can't be written.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class BitmapFileEncoder {
    public boolean encode(BitmapHandle handle, File file, DecodeOptions options) {
        Bitmap bitmap = handle.get();
        Bitmap.CompressFormat format = bitmap.hasAlpha() ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 90, out);
            return true;
        } catch (IOException e) {
            Log.d("BitmapFileEncoder", "Failed to encode Bitmap", e);
            return false;
        }
    }
}
