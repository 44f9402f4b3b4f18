/*
 * The camera control used when no camera is attached: every request completes at once without
 * doing anything (no exposure change gives index 0, no still capture gives an empty list), its
 * option set is empty, and the setters are ignored.
 */
package unnamed;

import androidx.concurrent.futures.ResolvableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;

public final class DefaultCameraControl implements CameraControlHandle {
    public static final OptionHolder EMPTY_OPTIONS = new OptionHolder() {
        @Override
        public Set listOptions() {
            return Collections.emptySet();
        }

        @Override
        public Object retrieveOption(CaptureOption option) {
            throw new IllegalArgumentException("Option does not exist: " + option);
        }
    };

    private static ListenableFuture done(Object value) {
        ResolvableFuture future = ResolvableFuture.create();
        future.set(value);
        return future;
    }

    @Override
    public ListenableFuture enableTorch(boolean z) {
        return done(null);
    }

    @Override
    public ListenableFuture setExposureBias(float f) {
        return done(0);
    }

    @Override
    public ListenableFuture setFocusRegions(ArrayList arrayList, int i, int i2) {
        return done(Collections.emptyList());
    }

    @Override
    public ListenableFuture setZoomRatio(float f) {
        return done(null);
    }

    @Override
    public OptionHolder getState() {
        return EMPTY_OPTIONS;
    }

    @Override
    public ListenableFuture startFocus(FocusAction focusAction) {
        return done(null);
    }

    @Override
    public void setRenderer(OptionHolder optionHolder) {
    }

    @Override
    public void setFlashMode(int i) {
    }

    @Override
    public void setCallback(ControlCallback controlCallback) {
    }

    @Override
    public void reset() {
    }

    @Override
    public void release() {
    }
}
