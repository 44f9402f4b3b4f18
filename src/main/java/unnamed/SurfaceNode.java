/*
 * An output of a surface processing node, with the use-case target it feeds as a bit set
 * (1 preview, 2 video capture, 4 image capture).
 */
package unnamed;

public final class SurfaceNode {
    public final byte target;

    public SurfaceNode(byte target) {
        this.target = target;
    }
}
