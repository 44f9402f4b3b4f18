/*
 * File and stream helpers.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

public final class FileUtils {
    public static final String TAG = "FileUtils";

    private FileUtils() {
    }

    /**
     * A new, empty JPEG file under the app's pictures directory, named after the current time so
     * each photo gets its own file.
     */
    public static File createImageFile(Context context) throws IOException {
        String stamp = new java.text.SimpleDateFormat("yyyyMMdd_HHmmss", java.util.Locale.US).format(new java.util.Date());
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return File.createTempFile("IMG_" + stamp + "_", ".jpg", dir);
    }

    /** Writes the text to the stream, encoded with the charset; the stream stays open. */
    public static void writeText(OutputStream stream, String text, Charset charset) throws IOException {
        stream.write(text.getBytes(charset));
    }

    /** Writes text to file in UTF-8, replacing what it held; an IOException is thrown undeclared. */
    public static void writeText(File file, String text) {
        kotlin.io.FilesKt.writeText(file, text, java.nio.charset.StandardCharsets.UTF_8);
    }

    /** Writes text to file encoded with the charset, replacing what it held. */
    public static void writeString(File file, String text, Charset charset) throws IOException {
        try (java.io.FileOutputStream stream = new java.io.FileOutputStream(file)) {
            writeText(stream, text, charset);
        }
    }

    /** Deletes file, or a directory with everything in it; true when all of it is gone. */
    public static boolean deleteRecursively(File file) {
        boolean deleted = true;
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                deleted &= deleteRecursively(child);
            }
        }
        return file.delete() && deleted;
    }

    /**
     * A source that copies the content at uri into a new file of the app's cache ("picked/",
     * named after the uri's last segment) and gives that file.
     */
    public static PerformanceMedia fromUri(Context context, android.net.Uri uri) {
        return new PerformanceMedia((java.util.concurrent.Callable<File>) () -> {
            String name = uri.getLastPathSegment();
            File dir = new File(context.getCacheDir(), "picked");
            dir.mkdirs();
            File target = new File(dir, name == null || name.isEmpty() ? "file" : new File(name).getName());
            try (java.io.InputStream input = context.getContentResolver().openInputStream(uri);
                 OutputStream output = new java.io.FileOutputStream(target)) {
                if (input == null) {
                    throw new IOException("Can't open " + uri);
                }
                kotlin.io.ByteStreamsKt.copyTo(input, output, 8192);
            }
            return target;
        }, (byte) 5);
    }

    /**
     * A source that copies the content at uri into the app's cache (see ImageUriLoader kind 0) on
     * the io scheduler and gives that file.
     */
    public static PriorityRunner loadUri(Context context, android.net.Uri uri) {
        return new PerformanceMedia(new ImageUriLoader(context, uri, (byte) 0), (byte) 5).subscribeOn(MessageReadData.io);
    }

    /** Copies file into the document at uri when subscribed; fails when the document can't be opened. */
    public static io.reactivex.Completable copyToUri(android.content.ContentResolver resolver, File file, android.net.Uri uri) {
        return io.reactivex.Completable.fromAction(() -> {
            try (OutputStream output = resolver.openOutputStream(uri); java.io.InputStream input = new java.io.FileInputStream(file)) {
                if (output == null) {
                    throw new IOException("Can't open " + uri);
                }
                kotlin.io.ByteStreamsKt.copyTo(input, output, 8192);
            }
        });
    }

    /**
     * The MIME type of a file path from its name's extension (the name may hold spaces); a binary
     * type for an extension with no known type (an account archive's ".jac"), null for a name with none.
     */
    public static String getMimeType(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        if (dot < 0) {
            return null;
        }
        String type = android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(java.util.Locale.ROOT));
        return type != null ? type : "application/octet-stream";
    }

    /** The MIME type of the content at uri: the resolver's for a content Uri, else from its extension. */
    public static String getMimeType(android.content.ContentResolver resolver, android.net.Uri uri) {
        if ("content".equals(uri.getScheme())) {
            return resolver.getType(uri);
        }
        return getMimeType(uri.toString());
    }

    /**
     * Opens the content at uri in an app the user picks, with read access to it. The type comes
     * from the content resolver; displayName, when given, titles the chooser.
     */
    public static void openFile(Context context, android.net.Uri uri, String displayName) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW)
                .setDataAndType(uri, context.getContentResolver().getType(uri))
                .addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(android.content.Intent.createChooser(intent, displayName)
                .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Shares the content at uri, named displayName, with an app the user picks. */
    public static void shareFile(Context context, android.net.Uri uri, String displayName) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_SEND)
                .setType(context.getContentResolver().getType(uri))
                .putExtra(android.content.Intent.EXTRA_STREAM, uri)
                .putExtra(android.content.Intent.EXTRA_TITLE, displayName)
                .addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(android.content.Intent.createChooser(intent, displayName)
                .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** The file's path with '/' as separator whatever the platform's. */
    public static String invariantSeparatorsPath(File file) {
        return kotlin.io.FilesKt.getInvariantSeparatorsPath(file);
    }

    /** As invariantSeparatorsPath. */
    public static String invariantPath(File file) {
        return invariantSeparatorsPath(file);
    }

    /** The path of file relative to base; fails when file cannot be reached from base. */
    public static File relativeTo(File file, File base) {
        return kotlin.io.FilesKt.relativeTo(file, base);
    }

    /**
     * The path of file relative to base, or null when file cannot be reached from base. FilePathMapper
     * kind 0 holds the file and is applied to the roots: findAccountPath's "paths of the file
     * relative to both roots".
     */
    public static String relativePathOrNull(File file, File base) {
        File relative = kotlin.io.FilesKt.relativeToOrNull(file, base);
        return relative == null ? null : relative.getPath();
    }
}
