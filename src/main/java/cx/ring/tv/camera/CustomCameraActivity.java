/*
 * Screen that takes a picture for its caller, which starts it for a result. It shows the camera
 * fragment, on a back stack whose emptying ends the screen; pictures are saved off the main
 * thread in disposables, cleared when the screen goes, and previewCleanup releases a running
 * preview before a picture is written.
 */
package cx.ring.tv.camera;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import unnamed.CameraFragment;
import unnamed.CameraPreviewCleanup;
import unnamed.CompositeDisposable;

public class CustomCameraActivity extends FragmentActivity {
    public CameraPreviewCleanup previewCleanup;
    public final CompositeDisposable disposables = new CompositeDisposable((byte) 0);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The camera fragment stands on the back stack: once it is popped (back, or the camera
        // permission refused), the screen returns to its caller.
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                finish();
            }
        });
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new CameraFragment())
                    .addToBackStack(null)
                    .commit();
        }
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }
}
