/*
 * One image load, built up and then started into a view (names as the image loader's shrunk API
 * has them): E sets the URL, e the placeholder drawable, C starts the load into an ImageView. The
 * view shows the placeholder at once; the image is read on a background thread and shown if the
 * view still waits for that URL.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class GlideRequest {
    public static final String TAG = "GlideRequest";
    public static final ExecutorService LOADER = Executors.newCachedThreadPool();

    public final Context context;
    public final Class<?> type;
    public String url;
    public int placeholderId;
    /** Whether the image is scaled to fill the view and cropped to it. */
    public boolean centerCrop;

    public GlideRequest(Context context, Class<?> type) {
        this.context = context;
        this.type = type;
    }

    /** The URL to load. */
    public GlideRequest E(String url) {
        this.url = url;
        return this;
    }

    /** The drawable shown until the image is there (0 for none). */
    public GlideRequest e(int placeholderId) {
        this.placeholderId = placeholderId;
        return this;
    }

    /** Scales the image to fill the view, cropping what falls outside it. */
    public GlideRequest centerCrop() {
        this.centerCrop = true;
        return this;
    }

    /** Starts the load into the view. */
    public void C(ImageView view) {
        if (centerCrop) {
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        if (placeholderId != 0) {
            view.setImageResource(placeholderId);
        }
        final String source = url;
        view.setTag(source);
        if (source == null) {
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        LOADER.execute(() -> {
            Bitmap bitmap;
            try (InputStream in = new URL(source).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                Log.w(TAG, "Failed to load " + source, e);
                return;
            }
            if (bitmap == null) {
                return;
            }
            main.post(() -> {
                if (source.equals(view.getTag())) {
                    view.setImageBitmap(bitmap);
                }
            });
        });
    }
}
