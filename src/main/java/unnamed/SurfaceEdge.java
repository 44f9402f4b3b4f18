/*
 * One edge of the camera surface graph, as SurfaceInConfig pairs them; SurfaceInConfig only
 * compares, hashes and prints its edges.
 */
package unnamed;

public class SurfaceEdge {
}
