/*
 * Kinds of audio output a call can use; NONE is the placeholder route that leaves routing as it is.
 */
package unnamed;

public enum AudioRouteType {
    EARPIECE,
    WIRED_HEADSET,
    SPEAKER,
    BLUETOOTH,
    NONE
}
