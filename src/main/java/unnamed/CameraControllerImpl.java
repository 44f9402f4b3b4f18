/*
 * Camera controller tied to a lifecycle: its camera is bound for lifecycleOwner once both the
 * owner and the camera provider are there. restartCamera starts it again after a change; when
 * that start fails the given runnable puts the change back before the failure goes on.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

public final class CameraControllerImpl extends CameraControllerBase {
    public final Context context;
    public LifecycleOwner lifecycleOwner;

    public CameraControllerImpl(Context context) {
        this.context = context.getApplicationContext();
        // As CameraX's controller: the process provider's get-instance, wrapped (kind 10), becomes the consumer on the main thread.
        AppUtils.chain(AppUtils.chain(ServiceBinder.getInstance(this.context), new ModeSwitchingAdapter((ThrowingFunction) new ThrowingCallbacks((byte) 10)::apply, (byte) 0), DefaultDispatcher.getInstance()), new ModeSwitchingAdapter(new ResultConsumer(this), (byte) 0), ExecutorHolder.mainThreadExecutor);
    }

    /**
     * Binds the use cases for the owner; does nothing until both owner and provider are set. The
     * camera is reached through the provider, which stands for it here; image capture is bound
     * only while its use case (bit 1) is enabled.
     */
    @Override
    public void start() {
        if (lifecycleOwner == null) {
            ErrorLogger.debug(TAG, "Lifecycle is not set.");
            return;
        }
        if (consumer == null) {
            ErrorLogger.debug(TAG, "CameraProvider is not ready.");
            return;
        }
        camera = consumer.provider;
        imageCapture.camera = (enabledUseCases & 1) != 0 ? camera : null;
        imageCapture.lensFacing = cameraSelector.getLensFacing();
    }

    public void restartCamera(Runnable restoreStateRunnable) {
        try {
            start();
        } catch (RuntimeException e) {
            if (restoreStateRunnable != null) {
                restoreStateRunnable.run();
            }
            throw e;
        }
    }
}
