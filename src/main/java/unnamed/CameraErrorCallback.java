/*
 * Reacts to camera errors on the home screen by hiding the blurred camera image, restoring a
 * static background, dropping the current camera and clearing the preview container. Any failure,
 * including a required view or manager not yet set, is logged and stops the remaining steps.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import cx.ring.R;
import cx.ring.tv.main.HomeActivity;

public final class CameraErrorCallback implements Camera.ErrorCallback {
    public final HomeActivity activity;

    public CameraErrorCallback(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override // android.hardware.Camera.ErrorCallback
    public final void onError(int i, Camera camera) {
        HomeActivity home = this.activity;
        String str = HomeActivity.TAG;
        Log.w(str, "Camera error: " + i);
        try {
            ImageView imageView = home.mBlurImage;
            if (imageView == null) {
                Checks2.throwUninitialized("mBlurImage");
                throw null;
            }
            // Visibility 4 is View.INVISIBLE, so the image keeps its layout space.
            imageView.setVisibility(4);
            BackgroundHandler backgroundHandler = home.mBackgroundManager;
            if (backgroundHandler == null) {
                Checks2.throwUninitialized("mBackgroundManager");
                throw null;
            }
            Drawable drawable = home.getDrawable(R.drawable.tv_home_background);
            if (drawable == null) {
                // When the drawable resource can't be loaded, a solid colour resource is used as
                // the background instead.
                drawable = new ColorDrawable(home.getColor(R.color.tv_home_background_color));
            }
            backgroundHandler.setDrawable(drawable);
            // The activity stops referring to the failed camera before the preview is released. A
            // null previewCleanup is simply skipped.
            home.currentCamera = null;
            CameraPreviewCleanup cameraPreviewCleanup = home.previewCleanup;
            if (cameraPreviewCleanup != null) {
                cameraPreviewCleanup.release();
            }
            ViewGroup viewGroup = home.mPreviewView;
            if (viewGroup == null) {
                Checks2.throwUninitialized("mPreviewView");
                throw null;
            }
            viewGroup.removeAllViews();
        } catch (Exception e) {
            Log.e(str, "ErrorCallback", e);
        }
    }
}
