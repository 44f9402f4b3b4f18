/*
 * The name of a camera graph, "CameraGraph-<n>", n counted up by counter from 1.
 */
package unnamed;

public final class GraphId {
    public static final Mask counter = new Mask(0);

    public final String name;

    public GraphId(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
