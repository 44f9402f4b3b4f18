/*
 * The TV home screen: a camera preview behind a blurred image, over a leanback background. The
 * views and the background manager are set up when the screen is built; until then they are null.
 */
package cx.ring.tv.main;

import android.graphics.RenderEffect;
import android.graphics.Shader;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Size;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import cx.ring.R;
import cx.ring.application.ApplicationHolder;

import unnamed.BackgroundHandler;
import unnamed.CameraPreview;
import unnamed.CameraPreviewCleanup;
import unnamed.TVHomeFragment;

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApplicationHolder.instance.attachActivity(this);
        setContentView(R.layout.tv_activity_home);
        mPreviewView = findViewById(R.id.tv_preview_view);
        mBlurImage = findViewById(R.id.tv_blur_image);
        mFadeView = findViewById(R.id.tv_fade_view);
        mBackgroundManager = new BackgroundHandler(this);
        mBackgroundManager.setDrawable(getDrawable(R.drawable.tv_home_background));
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenSize = new Size(metrics.widthPixels, metrics.heightPixels);
        if (Build.VERSION.SDK_INT >= 31) {
            float radius = screenSize.getWidth() * 7.5f / 1080.0f * metrics.density;
            mBlurEffect = RenderEffect.createBlurEffect(radius, radius, Shader.TileMode.CLAMP);
        }
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.tv_main_container, new TVHomeFragment(), TVHomeFragment.TAG)
                    .commit();
            // A new user can do nothing before having an account: the TV's account wizard opens.
            if (ApplicationHolder.instance.getAccountService().getAccounts().isEmpty()) {
                startActivity(new android.content.Intent(this, cx.ring.tv.account.TVAccountWizard.class));
            }
        }
    }

    /**
     * The camera's preview runs behind the home screen while it is shown (TaggedDispatcher kind
     * 17), when the app may use a camera: the front one, else the first.
     */
    @Override
    protected void onResume() {
        super.onResume();
        int count = Camera.getNumberOfCameras();
        if (count == 0 || checkSelfPermission("android.permission.CAMERA") != android.content.pm.PackageManager.PERMISSION_GRANTED) {
            return;
        }
        int id = 0;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                id = i;
                break;
            }
        }
        try {
            Camera camera = Camera.open(id);
            camera.setErrorCallback(new unnamed.CameraErrorCallback(this));
            currentCamera = camera;
            previewCleanup = new CameraPreviewCleanup(new unnamed.TaskRunnable2(camera, (byte) 4));
            new unnamed.TaggedDispatcher(this, (byte) 17).accept(camera);
        } catch (RuntimeException e) {
            android.util.Log.e(TAG, "Can't open the camera", e);
        }
    }

    /** The camera is released when the home screen is left (DispatchRunnable op 16), and its preview removed. */
    @Override
    protected void onPause() {
        if (previewCleanup != null) {
            new unnamed.DispatchRunnable(currentCamera, previewCleanup, (byte) 16).run();
            currentCamera = null;
            previewCleanup = null;
            mPreviewView.removeAllViews();
            mCameraPreview = null;
        }
        super.onPause();
    }
}
