/*
 * Owns the output surface currently in use. Jobs queued for an output (TaskDispatcher2 kind 15)
 * refresh the controller only while that output is still currentOutput.
 */
package unnamed;

public abstract class SurfaceController {
    public OutputSurface currentOutput;

    public abstract void refresh();
}
