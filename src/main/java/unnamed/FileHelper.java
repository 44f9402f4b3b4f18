/*
 * File operations on app storage.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileHelper {
    public static final String TAG = "FileHelper";

    /** Copies source over dest; false (logged) when either cannot be read or written. */
    public static boolean copyFile(File source, File dest) {
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(dest)) {
            CommonUtils.copyStream(in, out);
            return true;
        } catch (IOException e) {
            AppLog.warn(TAG, "copyFile: unable to copy " + source + " to " + dest + ": " + e);
            return false;
        }
    }
}
