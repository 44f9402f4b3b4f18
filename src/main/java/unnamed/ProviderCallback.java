/*
 * Told how the camera host of a camera provider (a ServiceBinder) ended its release during the
 * provider's shutdown; the outcome is logged, the shutdown goes on either way.
 */
package unnamed;

import android.util.Log;

public final class ProviderCallback implements AsyncTransform {
    public static final String TAG = "CameraProvider";
    public final ServiceBinder provider;
    public final int kind;

    public ProviderCallback(ServiceBinder provider, int kind) {
        this.provider = provider;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object value) {
        Log.d(TAG, "Camera host released");
    }

    @Override
    public void onFailure(Throwable error) {
        Log.e(TAG, "Camera host failed to release", error);
    }
}
