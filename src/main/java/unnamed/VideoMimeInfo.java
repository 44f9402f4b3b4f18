/*
 * Value pair of a non-null MIME type and an optional profile, with equality and hash code both
 * based on the two fields.
 */
package unnamed;

public final class VideoMimeInfo {
    public final String mimeType;
    public final VideoProfile profile;

    public VideoMimeInfo(String mimeType, VideoProfile profile) {
        super();
        // getClass on mimeType throws NullPointerException for a null type; profile may be null.
        mimeType.getClass();
        this.mimeType = mimeType;
        this.profile = profile;
    }

    @Override
    public final String toString() {
        return "VideoMimeInfo(mimeType=" + this.mimeType + ", profile=-1, compatibleVideoProfile=" + this.profile + ')';
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        boolean res = false;
        if(other instanceof VideoMimeInfo) {
            if((Logger2.areEqual(this.mimeType, ((VideoMimeInfo)other).mimeType)) && (Logger2.areEqual(this.profile, ((VideoMimeInfo)other).profile))) {
                return true;
            }

            return res;
        }

        return res;
    }

    @Override
    public final int hashCode() {
        // The result is (hash(mimeType) * 31 - 1) * 31 + hash(profile), with a null profile
        // counting as 0; the -1 shifts every value equally, so equal objects still hash equally.
        int base = this.mimeType.hashCode() * 0x1F;
        VideoProfile profile = this.profile;
        return (base - 1) * 0x1F + (profile == null ? 0 : profile.hashCode());
    }

}
