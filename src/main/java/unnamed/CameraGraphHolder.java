/*
 * What a camera graph is made for: the camera and the streams it is to give.
 */
package unnamed;

import java.util.List;

public final class CameraGraphHolder {
    public final String cameraId;
    public final List streams;

    public CameraGraphHolder(String cameraId, List streams) {
        this.cameraId = cameraId;
        this.streams = streams;
    }
}
