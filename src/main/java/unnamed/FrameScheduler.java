/*
 * Takes the timing of the next frame: its frame time and the delay before it.
 */
package unnamed;

public interface FrameScheduler {
    void schedule(float frameTimeMs, float delay);
}
