/*
 * What is known of the frames a camera renderer gets: whether they can be sampled as YUV.
 */
package unnamed;

public final class FrameSpec {
    public final boolean yuvSupported;

    public FrameSpec(boolean yuvSupported) {
        this.yuvSupported = yuvSupported;
    }
}
