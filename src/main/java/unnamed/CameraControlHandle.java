/*
 * Declares a camera control contract whose torch, exposure, focus, zoom and rotation requests all
 * return futures. The lifecycle hooks default to doing nothing, so implementations override only
 * the ones they need.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;

public interface CameraControlHandle {

    DefaultCameraControl DEFAULT = new DefaultCameraControl();

    ListenableFuture enableTorch(boolean z);

    ListenableFuture setExposureBias(float f);

    ListenableFuture setFocusRegions(ArrayList arrayList, int i, int i2);

    ListenableFuture setZoomRatio(float f);

    OptionHolder getState();

    ListenableFuture startFocus(FocusAction focusAction);

    void setRenderer(OptionHolder optionHolder);

    void setFlashMode(int i);

    void setCallback(ControlCallback controlCallback);

    void reset();

    void release();

    default void onAttach() {
    }

    default void onFrame(FrameInfo frameInfo) {
    }

    default void onStop() {
    }

    default ListenableFuture setRotation(int i) {
        // Without an override, rotation is never applied; callers get the future built from a new
        // OperationError.
        return AppUtils.wrapNullable(new OperationError());
    }

}
