/*
 * An encoder profile (codec profile and level) that a video MIME type is used with.
 */
package unnamed;

public final class VideoProfile {
    public final int profile;
    public final int level;

    public VideoProfile(int profile, int level) {
        this.profile = profile;
        this.level = level;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof VideoProfile && ((VideoProfile) other).profile == profile && ((VideoProfile) other).level == level;
    }

    @Override
    public int hashCode() {
        return profile * 31 + level;
    }
}
