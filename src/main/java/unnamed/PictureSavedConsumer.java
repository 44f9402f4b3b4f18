/*
 * Receives the content address of the picture CustomCameraActivity saved: the activity returns it
 * to its caller as the result data (RESULT_OK) and closes.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import cx.ring.tv.camera.CustomCameraActivity;

import io.reactivex.functions.Consumer;

public final class PictureSavedConsumer implements Consumer<Object> {
    public final CustomCameraActivity activity;
    public final byte kind;

    public PictureSavedConsumer(CustomCameraActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void accept(Object uri) {
        activity.setResult(Activity.RESULT_OK, new Intent().setData((Uri) uri));
        activity.finish();
    }
}
