/*
 * Shares the app's files with other apps as content uris of the app's file provider.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public final class FileShare {
    public static final String AUTHORITY = "cx.ring.file_provider";

    private FileShare() {
    }

    /**
     * The content uri of file. displayName, when given (bit 4 of mask unset), is the name other
     * apps see instead of the file's own.
     */
    public static Uri getUriForFile(Context context, File file, String displayName, int mask) {
        if ((mask & 4) != 0 || displayName == null) {
            return FileProvider.getUriForFile(context, AUTHORITY, file);
        }
        return FileProvider.getUriForFile(context, AUTHORITY, file, displayName);
    }
}
