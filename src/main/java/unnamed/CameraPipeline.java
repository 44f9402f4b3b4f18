/*
 * Static factory that builds a CameraPipelineImpl around a CameraGraph made from the config.
 * Construction runs inside a "CameraPipe" trace section, and the finally block always ends it,
 * even when a constructor throws.
 */
package unnamed;

import android.os.Trace;

public abstract class CameraPipeline {
    public static final Mask scope;

    static {
        scope = ArrayPools.create(0);
    }

    public static final CameraPipelineImpl create(final CameraConfig cameraConfig) {
        CameraGraph cameraGraph;
        try {
            Trace.beginSection("CameraPipe");
            DispatchHolder dispatchHolder = new DispatchHolder(cameraConfig, (byte) 27);
            CameraRoot cameraRoot = new CameraRoot(cameraConfig.settings);
            cameraGraph = new CameraGraph(dispatchHolder, cameraRoot);
        } finally {
            Trace.endSection();
        }
        return new CameraPipelineImpl(cameraGraph);
    }
}
