/*
 * Configuration of one output stream of a camera: its size, image format, the camera it belongs
 * to, and how it is mirrored, timestamped, what dynamic range and stream use case it has, and the
 * sensor pixel modes it may use.
 */
package unnamed;

import android.util.Size;

import java.util.List;

public class StreamSpec {
    public final Size size;
    public final int format;
    public final String camera;
    public final OutputMirrorMode mirrorMode;
    public final OutputTimestampBase timestampBase;
    public final OutputDynamicRange dynamicRange;
    public final OutputUseCase streamUseCase;
    public final List sensorPixelModes;

    public StreamSpec(Size size, int format, String camera, OutputMirrorMode mirrorMode, OutputTimestampBase timestampBase, OutputDynamicRange dynamicRange, OutputUseCase streamUseCase, List sensorPixelModes) {
        this.size = size;
        this.format = format;
        this.camera = camera;
        this.mirrorMode = mirrorMode;
        this.timestampBase = timestampBase;
        this.dynamicRange = dynamicRange;
        this.streamUseCase = streamUseCase;
        this.sensorPixelModes = sensorPixelModes;
    }

    @Override
    public String toString() {
        return "OutputStream.Config(size=" + size + ", format=" + format + ", camera=" + camera + ")";
    }
}
