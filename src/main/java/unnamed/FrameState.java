/*
 * Where a capture Frame is in its life.
 */
package unnamed;

public enum FrameState {
    STARTED
}
