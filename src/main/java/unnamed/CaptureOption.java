/*
 * A configuration option known by id, with the type of its value; requestKey is the camera capture
 * request key the option stands for, or null for options that are no capture request setting.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

public final class CaptureOption {
    public final String id;
    public final Class valueClass;
    public final CaptureRequest.Key requestKey;

    public CaptureOption(String id, Class valueClass, CaptureRequest.Key requestKey) {
        this.id = id;
        this.valueClass = valueClass;
        this.requestKey = requestKey;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CaptureOption && id.equals(((CaptureOption) other).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return "Option{id=" + id + "}";
    }
}
