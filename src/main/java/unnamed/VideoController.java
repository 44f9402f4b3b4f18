/*
 * Controller of a video screen: the media handler video goes through, the call's current media
 * streams (null until known), and the id of the stream last attached to the screen's surface.
 */
package unnamed;

public class VideoController {
    public MediaCallHandler mediaHandler;
    public MediaStreams mediaStreams;
    /** The stream attached to the surface; null when none is. */
    public String currentStreamId;
}
