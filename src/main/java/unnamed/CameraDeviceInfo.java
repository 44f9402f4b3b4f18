/*
 * Interface for a camera device: its id, keys, sensor orientation, formats, frame-rate ranges,
 * output and stream configuration, focus state and readiness. Callers can also set a callback and
 * apply a request to a session target. setHandler writes a single static slot, so every
 * implementation shares it.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Range;

import java.util.List;
import java.util.Set;

public interface CameraDeviceInfo {
    String getCameraId();

    Set getKeys();

    int getSensorOrientation();

    List getSupportedFormats();

    int getFormatForIndex(int index);

    List getSupportedFpsRanges(Range size);

    OutputConfig getDefaultConfig();

    Rect getActiveArea();

    FeatureList getRequestBuilder();

    List getSurfacesFor(int index);

    OutputConfig getOutputConfig();

    OutputConfig getTargetConfig();

    StreamConfig getStreamConfig();

    FocusState getFocusState();

    boolean isReady();

    String getName();

    boolean isRecording();

    Object getRawHandle();

    void setCallback(CameraCallback callback);

    int getState();

    /**
     * Stores the given worker in the shared {@link AbstractFlowable#handler} slot.
     */
    default void setHandler(TaggedWorker handler) {
        // The field is static, so the last call from any implementation replaces the handler for
        // all of them.
        AbstractFlowable.handler = handler;
    }

    boolean isEnabled();

    /**
     * By default the device is its own implementation; the default adds no wrapping.
     */
    default CameraDeviceInfo getImplementation(){
        return this;
    }

    void applyRequest(RequestExecutor request, SessionTarget worker);

    boolean isTorchOn();

    Set getCapabilities();

    Set getFeatures();
}
