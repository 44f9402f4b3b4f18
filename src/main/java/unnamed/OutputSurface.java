/*
 * An output a SurfaceController draws to; the controller keeps its current one in currentOutput.
 */
package unnamed;

public interface OutputSurface {
}
