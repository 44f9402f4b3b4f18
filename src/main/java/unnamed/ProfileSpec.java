/*
 * What a recording asks of its video: the bit rate range it must stay in.
 */
package unnamed;

import android.util.Range;

public final class ProfileSpec {
    public static final Range<Integer> BITRATE_AUTO = new Range<>(1, Integer.MAX_VALUE);

    public final Range<Integer> bitrate;

    public ProfileSpec(Range<Integer> bitrate) {
        this.bitrate = bitrate;
    }

    public ProfileSpec() {
        this(BITRATE_AUTO);
    }
}
