/*
 * What a recording asks of its media: the video spec.
 */
package unnamed;

public final class MediaSpec {
    public final ProfileSpec videoSpec;

    public MediaSpec(ProfileSpec videoSpec) {
        this.videoSpec = videoSpec;
    }
}
