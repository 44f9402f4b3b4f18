/*
 * Controls a media playback; told when the media has played to its end.
 */
package unnamed;

public interface PlaybackController {
    void onPlaybackCompleted();
}
