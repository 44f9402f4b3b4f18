/*
 * Receives the failure of saving CustomCameraActivity's picture: it is logged and the activity
 * closes without a result, so its caller sees the picture cancelled.
 */
package unnamed;

import android.util.Log;

import cx.ring.tv.camera.CustomCameraActivity;

import io.reactivex.functions.Consumer;

public final class PictureErrorConsumer implements Consumer<Throwable> {
    public final CustomCameraActivity activity;
    public final byte kind;

    public PictureErrorConsumer(CustomCameraActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void accept(Throwable error) {
        Log.e("CustomCameraActivity", "Error saving picture", error);
        activity.finish();
    }
}
