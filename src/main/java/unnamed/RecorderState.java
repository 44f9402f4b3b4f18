/*
 * Where the voice recorder screen (SettingsFragment) stands.
 */
package unnamed;

public enum RecorderState {
    /** A recording is done and can be played back. */
    REVIEW
}
