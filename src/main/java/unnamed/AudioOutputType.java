/*
 * Lists the audio output routes, from internal and wired through to mute.
 */
package unnamed;

public enum AudioOutputType {
    INTERNAL,

    WIRED,

    SPEAKERS,

    BLUETOOTH,

    MUTE
};
