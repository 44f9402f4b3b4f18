/*
 * A camera pipeline, built by CameraPipeline.create around its component graph.
 */
package unnamed;

public final class CameraPipelineImpl {
    public final CameraGraph graph;

    public CameraPipelineImpl(CameraGraph graph) {
        this.graph = graph;
    }
}
