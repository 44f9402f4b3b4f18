/*
 * Holds a media player that plays its clip over and over: when the clip ends,
 * CompletionDispatcher (kind 3) starts it again.
 */
package unnamed;

import android.media.MediaPlayer;

public class LoopingPlayer {
    public MediaPlayer player;
}
