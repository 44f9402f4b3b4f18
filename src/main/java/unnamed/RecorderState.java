/*
 * Where the voice recorder screen (SettingsFragment) stands.
 */
package unnamed;

public enum RecorderState {
    /** The microphone is being recorded. */
    RECORDING,
    /** A recording is done and can be played back. */
    REVIEW
}
