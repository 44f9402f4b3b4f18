/*
 * Zoom of a camera: the ratio range it allows, a request that applies a ratio and one that resets
 * it, both sent through a CaptureControl, and the sensor region it shows (the whole active area,
 * or the crop last asked for where zoom crops the sensor).
 */
package unnamed;

import android.graphics.Rect;

public interface ZoomControl {
    float lowerBound();

    float upperBound();

    PendingResult getAvailableKeys(CaptureControl control);

    PendingResult createZoomRequest(float zoomRatio, CaptureControl control);

    Rect getSensorArraySize();
}
