/*
 * content:// URIs for the app's own files, served by its FileProvider (authority
 * "<package>.file_provider"), so other apps can be handed a file to read.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public final class FileUriUtils {
    public static final String TAG = LogUtils.getTag(FileUriUtils.class);

    private FileUriUtils() {
    }

    /**
     * The provider URI of file. displayName, when not null, is the name other apps are shown;
     * mask tells which of the optional arguments the caller left at their default (bit 4:
     * displayName, bit 8: the authority), as Kotlin's default-argument calls pass it.
     */
    public static Uri getContentUri(Context context, File file, String displayName, int mask) {
        String authority = context.getPackageName() + ".file_provider";
        if ((mask & 4) != 0 || displayName == null) {
            return FileProvider.getUriForFile(context, authority, file);
        }
        return FileProvider.getUriForFile(context, authority, file, displayName);
    }
}
