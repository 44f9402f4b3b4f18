/*
 * Processes the frames of a camera session for an extension mode (night, HDR, ...).
 */
package unnamed;

public interface SessionProcessor {
}
