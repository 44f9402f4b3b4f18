/*
 * The TV home screen: a camera preview behind a blurred image, over a leanback background. The
 * views and the background manager are set up when the screen is built; until then they are null.
 */
package cx.ring.tv.main;

import android.graphics.RenderEffect;
import android.hardware.Camera;
import android.util.Size;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import unnamed.BackgroundHandler;
import unnamed.CameraPreview;
import unnamed.CameraPreviewCleanup;

public class HomeActivity extends FragmentActivity {
    public static final String TAG = "HomeActivity";
    public static final String T0 = TAG;

    public ImageView mBlurImage;
    public FrameLayout mPreviewView;
    public BackgroundHandler mBackgroundManager;
    public Camera currentCamera;
    public CameraPreviewCleanup previewCleanup;
    /** Faded in over the background while the camera preview runs. */
    public View mFadeView;
    /** The preview now shown in mPreviewView, null before the camera is set up. */
    public CameraPreview mCameraPreview;
    /** From API 31, the blur applied to the preview (older versions blur through mBlurImage). */
    public RenderEffect mBlurEffect;
    /** Below API 31, feeds camera frames to the blurred image. */
    public Camera.PreviewCallback mPreviewCallback;
    /** The size of the screen, which the blur radius is scaled by. */
    public static Size screenSize;
}
