/*
 * The TV home screen: a camera preview behind a blurred image, over a leanback background. The
 * views and the background manager are set up when the screen is built; until then they are null.
 */
package cx.ring.tv.main;

import android.hardware.Camera;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import unnamed.BackgroundHandler;
import unnamed.CameraPreviewCleanup;

public class HomeActivity extends FragmentActivity {
    public static final String TAG = "HomeActivity";
    public static final String T0 = TAG;

    public ImageView mBlurImage;
    public FrameLayout mPreviewView;
    public BackgroundHandler mBackgroundManager;
    public Camera currentCamera;
    public CameraPreviewCleanup previewCleanup;
}
