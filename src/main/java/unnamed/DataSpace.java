/*
 * The colour space of encoded video: standard, transfer and range as MediaFormat names them.
 * UNSPECIFIED leaves them to the encoder; FALLBACK is BT.709 limited range, for encoders that pick
 * a wrong one by themselves.
 */
package unnamed;

import android.media.MediaFormat;

public final class DataSpace {
    public static final int VALUE_UNSPECIFIED = 0;

    public static final DataSpace UNSPECIFIED = new DataSpace(VALUE_UNSPECIFIED, VALUE_UNSPECIFIED, VALUE_UNSPECIFIED);
    public static final DataSpace FALLBACK = new DataSpace(MediaFormat.COLOR_STANDARD_BT709, MediaFormat.COLOR_TRANSFER_SDR_VIDEO, MediaFormat.COLOR_RANGE_LIMITED);

    public final int standard;
    public final int transfer;
    public final int range;

    public DataSpace(int standard, int transfer, int range) {
        this.standard = standard;
        this.transfer = transfer;
        this.range = range;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof DataSpace)) {
            return false;
        }
        DataSpace o = (DataSpace) other;
        return standard == o.standard && transfer == o.transfer && range == o.range;
    }

    @Override
    public int hashCode() {
        return (standard * 31 + transfer) * 31 + range;
    }

    @Override
    public String toString() {
        return "DataSpace{standard=" + standard + ", transfer=" + transfer + ", range=" + range + "}";
    }
}
