/*
 * State of an audio player. PLAYING, PAUSED and STOPPED are the states a settings screen's
 * preview player is in; an instance of its own also carries the duration, in milliseconds, of the
 * track a message's player has loaded (0 until it is known).
 */
package unnamed;

public final class PlaybackState {
    public static final PlaybackState PLAYING = new PlaybackState();
    public static final PlaybackState PAUSED = new PlaybackState();
    public static final PlaybackState STOPPED = new PlaybackState();

    public int duration;
}
