/*
 * Lists four media kinds: file, image, audio and video.
 */
package unnamed;

public enum MediaType2 {
    FILE,
    IMAGE,
    AUDIO,
    VIDEO
}
