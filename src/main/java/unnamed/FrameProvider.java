/*
 * Hands out the metadata of a frame and any extras stored with it.
 */
package unnamed;

public interface FrameProvider {
    Object getExtras(ExtrasBundle bundle);

    TrackGroups getFrame();
}
