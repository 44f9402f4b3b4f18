/*
 * The preview's current surface: the camera's request being served (surfaceRequest), what the
 * surface is drawn into (surfaceTarget), and the operation that waits for the surface to be let go
 * (pendingOperation). All are null while no surface is set up.
 */
package unnamed;

public final class PreviewSurfaceState {
    public SurfaceRequest surfaceRequest;
    public Object surfaceTarget;
    public PendingOperation pendingOperation;
}
