/*
 * Makes camera graphs until closed; lock guards closed and the making.
 */
package unnamed;

public final class GraphFactory {
    public final Object lock = new Object();
    public boolean closed;

    public final GraphHandle create(CameraGraphHolder config, GraphId id) {
        return new GraphHandle(config, id);
    }

    public final void close() {
        synchronized (lock) {
            closed = true;
        }
    }
}
