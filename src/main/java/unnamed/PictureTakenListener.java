/*
 * A camera callback that hands the captured picture bytes to a TaskRunner wrapped in a
 * BackgroundSingle. The chain runs on BackendRunner.ioScheduler and reports on the main thread.
 * Success and failure go to the activity's PictureSavedConsumer and PictureErrorConsumer.
 */
package unnamed;

import android.hardware.Camera;

import cx.ring.tv.camera.CustomCameraActivity;

public final class PictureTakenListener implements Camera.PictureCallback {
    public final CustomCameraActivity activity;

    public PictureTakenListener(CustomCameraActivity customCameraActivity) {
        this.activity = customCameraActivity;
    }

    @Override // android.hardware.Camera.PictureCallback
    public final void onPictureTaken(byte[] bArr, Camera camera) {
        CustomCameraActivity customCameraActivity = this.activity;
        CompositeDisposable compositeDisposable = customCameraActivity.disposables;
        TaskRunner taskRunner = new TaskRunner(customCameraActivity, bArr, (byte) 7);
        // The resulting handle goes into the activity's CompositeDisposable, so the activity's
        // disposables own and can cancel the save.
        compositeDisposable.add(new BackgroundSingle(taskRunner, (byte) 5)
                .l(BackendRunner.ioScheduler)
                .observeOn(AppSchedulers.mainThread())
                .subscribe(new PictureSavedConsumer(customCameraActivity, (byte) 0), new PictureErrorConsumer(customCameraActivity, (byte) 0)));
    }
}
