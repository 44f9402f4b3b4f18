/*
 * Told the spec of the frames a camera renderer is about to get, before it draws them.
 */
package unnamed;

public interface FrameSpecListener {
    void applyState(FrameSpec frameSpec);
}
