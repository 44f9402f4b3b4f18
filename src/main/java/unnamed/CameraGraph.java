/*
 * The components of one camera pipeline: the source of its configuration and its root.
 */
package unnamed;

public final class CameraGraph {
    public final Object configSource;
    public final CameraRoot root;

    public CameraGraph(Object configSource, CameraRoot root) {
        this.configSource = configSource;
        this.root = root;
    }
}
