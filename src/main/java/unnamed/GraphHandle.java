/*
 * A camera graph made by a GraphFactory: what it was made for and its name.
 */
package unnamed;

public final class GraphHandle {
    public final CameraGraphHolder config;
    public final GraphId id;

    public GraphHandle(CameraGraphHolder config, GraphId id) {
        this.config = config;
        this.id = id;
    }
}
