/*
 * Loads the content behind a Uri off the caller's thread and returns it in one of two forms. Kind
 * 0 copies it into the app cache directory under a derived file name and returns the File. Any
 * other kind returns a Bitmap: it first reads the image bounds, then the orientation (from the
 * provider's orientation column, or from EXIF when that fails), then decodes with downsampling
 * when a side exceeds 1024, and finally rotates or mirrors the result to match the orientation.
 * Every stream and cursor is closed on both success and failure through closeWithSuppressed.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Callable;

public final class ImageUriLoader implements Callable {
    public final byte kind;
    public final Context context;
    public final Uri uri;

    public ImageUriLoader(Context context, Uri uri, byte b) {
        this.kind = b;
        this.context = context;
        this.uri = uri;
    }

    @Override
    public final Object call() throws IOException {
        Context context = this.context;
        switch(this.kind) {
            case 0: {
                File cacheDir = context.getCacheDir();
                String tag = FileUtils.TAG;
                ContentResolver contentResolver = context.getContentResolver();
                contentResolver.getClass();
                Uri uri = this.uri;
                String fileName;
                // Only content Uris are queried for a name; any other scheme falls through to the
                // Uri path.
                if("content".equals(uri.getScheme())) {
                    Cursor cursor = contentResolver.query(uri, null, null, null, null);
                    if(cursor != null) {
                        try {
                            if(cursor.moveToFirst()) {
                                // For the image directory type, the name comes from the part of
                                // the _data path after the slash found by lastIndexOfString;
                                // otherwise the provider's display name is used.
                                if(Logger2.areEqual(contentResolver.getType(uri), "vnd.android.cursor.dir/image")) {
                                    String data = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                                    data.getClass();
                                    fileName = data.substring(StringUtils.lastIndexOfString(data, 6, "/") + 1);
                                }
                                else {
                                    fileName = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
                                }
                            }
                            else {
                                fileName = null;
                            }
                        }
                        catch(Throwable throwable) {
                            // Closes the cursor with the failure attached, then rethrows, so the
                            // cursor is closed on both paths.
                            AppUtils2.closeWithSuppressed(cursor, throwable);
                            throw throwable;
                        }
                    }
                    else {
                        fileName = null;
                    }
                    AppUtils2.closeWithSuppressed(cursor, null);
                }
                else {
                    fileName = null;
                }
                // Falls back to the last path segment, e.g. a path "/images/media/42" gives "42";
                // a path with no slash is used whole.
                if(fileName == null) {
                    String path = uri.getPath();
                    path.getClass();
                    int slash = StringUtils.lastIndexOfChar(path, '/');
                    fileName = slash == -1 ? path : path.substring(slash + 1);
                }
                // Appends the extension for the Uri's MIME type only when the name has no dot,
                // e.g. "42" with image/png becomes "42.png"; an unknown type leaves the name as it
                // is.
                if(StringUtils.lastIndexOfChar(fileName, '.') == -1) {
                    String mimeType = FileUtils.getMimeType(contentResolver, uri);
                    String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
                    if(extension != null) {
                        fileName = fileName + '.' + extension;
                    }
                }
                // keeps the copy inside the cache directory
                fileName = new File(fileName).getName();
                File file = new File(cacheDir, fileName);
                String canonicalPath = file.getCanonicalPath();
                String sourcePath = uri.getPath();
                // If the Uri's own path resolves to the same canonical file as the target, the
                // copy is skipped, because opening a FileOutputStream on it would truncate the
                // source before it is read.
                if(!Logger2.areEqual(canonicalPath, (sourcePath == null ? null : new File(sourcePath).getCanonicalPath()))) {
                    InputStream inputStream = context.getContentResolver().openInputStream(uri);
                    try {
                        FileOutputStream outputStream = new FileOutputStream(file);
                        try {
                            if(inputStream == null) {
                                throw new FileNotFoundException();
                            }
                            String streamTag = FileUtils.TAG;
                            // Copies in 64 KiB chunks, and flushes before the stream is closed.
                            kotlin.io.ByteStreamsKt.copyTo(inputStream, outputStream, 0x10000);
                            outputStream.flush();
                        }
                        catch(Throwable throwable) {
                            AppUtils2.closeWithSuppressed(outputStream, throwable);
                            throw throwable;
                        }
                        outputStream.close();
                    }
                    catch(Throwable throwable) {
                        AppUtils2.closeWithSuppressed(inputStream, throwable);
                        throw throwable;
                    }
                    inputStream.close();
                    return file;
                }
                Log.w(FileUtils.TAG, "Input and output files path are the same. Skipping copy.");
                return file;
            }
            default: {
                // The first pass decodes bounds only, filling outWidth and outHeight without
                // allocating pixels; a fresh stream is opened later because this one is consumed.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                ContentResolver contentResolver = context.getContentResolver();
                Uri uri = this.uri;
                InputStream boundsStream = contentResolver.openInputStream(uri);
                try {
                    BitmapFactory.decodeStream(boundsStream, null, options);
                }
                catch(Throwable throwable) {
                    AppUtils2.closeWithSuppressed(boundsStream, throwable);
                    throw throwable;
                }
                AppUtils2.closeWithSuppressed(boundsStream, null);
                ContentResolver orientationResolver = context.getContentResolver();
                // 0 means the orientation is not known yet; the cursor is tried first and EXIF
                // second.
                int orientation = 0;
                if(orientationResolver != null) {
                    try {
                        Cursor cursor = orientationResolver.query(uri, new String[]{"orientation"}, null, null, null);
                        cursor.getClass();
                        int cursorOrientation = 0;
                        try {
                            if(cursor.moveToFirst()) {
                                int degrees = cursor.getInt(0);
                                // Maps the provider's degrees to EXIF orientation codes: 90 to 6,
                                // 180 to 3, 270 to 8, and anything else, including 0, to 1
                                // (normal).
                                switch(degrees) {
                                    case 90: {
                                        cursorOrientation = 6;
                                        break;
                                    }
                                    case 180: {
                                        cursorOrientation = 3;
                                        break;
                                    }
                                    case 270: {
                                        cursorOrientation = 8;
                                        break;
                                    }
                                    default: {
                                        cursorOrientation = 1;
                                    }
                                }
                            }
                        }
                        catch(Throwable throwable) {
                            AppUtils2.closeWithSuppressed(cursor, throwable);
                            throw throwable;
                        }
                        cursor.close();
                        orientation = cursorOrientation;
                    }
                    catch(Exception exception) {
                        // falls back to the EXIF data below
                    }
                    // EXIF is read only if the cursor step failed or the cursor had no row; a
                    // missing tag yields 1.
                    if(orientation == 0) {
                        try {
                            InputStream exifStream = orientationResolver.openInputStream(uri);
                            exifStream.getClass();
                            int exifOrientation;
                            try {
                                exifOrientation = new ExifInterface(exifStream).getAttributeInt("Orientation", 1);
                            }
                            catch(Throwable throwable) {
                                AppUtils2.closeWithSuppressed(exifStream, throwable);
                                throw throwable;
                            }
                            exifStream.close();
                            orientation = exifOrientation;
                        }
                        catch(Exception exception) {
                            // orientation stays unknown
                        }
                    }
                }
                int width;
                int height;
                // Codes 5 to 8 involve a quarter turn, so width and height are swapped to measure
                // the image as it will be shown.
                if(orientation != 5 && orientation != 6 && orientation != 7 && orientation != 8) {
                    width = options.outWidth;
                    height = options.outHeight;
                }
                else {
                    width = options.outHeight;
                    height = options.outWidth;
                }
                InputStream inputStream = context.getContentResolver().openInputStream(uri);
                Bitmap bitmap;
                try {
                    if(width <= 1024 && height <= 1024) {
                        bitmap = BitmapFactory.decodeStream(inputStream);
                    }
                    else {
                        // The sample size is the larger ratio truncated to an int, e.g. 4000x3000
                        // gives max(3.91, 2.93), so inSampleSize is 3; images of 1024 or less on
                        // both sides are decoded at full size.
                        float scale = Math.max(((float)width) / 1024.0f, ((float)height) / 1024.0f);
                        BitmapFactory.Options sampleOptions = new BitmapFactory.Options();
                        sampleOptions.inSampleSize = (int)scale;
                        bitmap = BitmapFactory.decodeStream(inputStream, null, sampleOptions);
                    }
                }
                catch(Throwable throwable) {
                    AppUtils2.closeWithSuppressed(inputStream, throwable);
                    throw throwable;
                }
                AppUtils2.closeWithSuppressed(inputStream, null);
                Matrix matrix = new Matrix();
                // 2 and 4 mirror horizontally and vertically, 3, 6 and 8 rotate, and 5 and 7
                // rotate by ±90 and then mirror.
                switch(orientation) {
                    case 2: {
                        matrix.setScale(-1.0f, 1.0f);
                        break;
                    }
                    case 3: {
                        matrix.setRotate(180.0f);
                        break;
                    }
                    case 4: {
                        matrix.setScale(1.0f, -1.0f);
                        break;
                    }
                    case 5: {
                        matrix.setRotate(90.0f);
                        matrix.postScale(-1.0f, 1.0f);
                        break;
                    }
                    case 6: {
                        matrix.setRotate(90.0f);
                        break;
                    }
                    case 7: {
                        matrix.setRotate(-90.0f);
                        matrix.postScale(-1.0f, 1.0f);
                        break;
                    }
                    case 8: {
                        matrix.setRotate(270.0f);
                        break;
                    }
                    default: {
                        break;
                    }
                }
                // A new bitmap is built only when a transform applies; the true flag filters the
                // result when it is scaled or rotated.
                if(orientation != 1 && orientation != 0) {
                    bitmap.getClass();
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                }
                // A decode that returned null surfaces here as a NullPointerException.
                bitmap.getClass();
                return bitmap;
            }
        }
    }
}
