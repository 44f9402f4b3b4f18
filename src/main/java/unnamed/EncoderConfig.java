/*
 * What a video encoder is made with: mime type and codec profile, input time base, size, colour
 * format and data space, frame rates (encoding and capture), key frame interval in seconds and
 * bit rate.
 */
package unnamed;

import android.media.MediaFormat;
import android.util.Size;

public final class EncoderConfig {
    public final String mimeType;
    public final int profile;
    /**
     * Kept with the configuration but never written into the MediaFormat.
     */
    public final Object inputTimebase;
    public final Size resolution;
    public final int colorFormat;
    /**
     * Must not be null, since toMediaFormat reads its standard.
     */
    public final DataSpace dataSpace;
    public final int frameRate;
    /**
     * Written as KEY_CAPTURE_RATE, separate from the encoding rate in frameRate.
     */
    public final int captureFrameRate;
    public final int iFrameInterval;
    public final int bitrate;

    public EncoderConfig(String mimeType, int profile, Object inputTimebase, Size resolution, int colorFormat, DataSpace dataSpace,
                         int frameRate, int captureFrameRate, int iFrameInterval, int bitrate) {
        this.mimeType = mimeType;
        this.profile = profile;
        this.inputTimebase = inputTimebase;
        this.resolution = resolution;
        this.colorFormat = colorFormat;
        this.dataSpace = dataSpace;
        this.frameRate = frameRate;
        this.captureFrameRate = captureFrameRate;
        this.iFrameInterval = iFrameInterval;
        this.bitrate = bitrate;
    }

    /**
     * Always sets size, colour format, bit rate, both frame rates and key frame interval. The
     * profile and colour keys are optional: with profile PROFILE_NONE (-1) and dataSpace.standard
     * VALUE_UNSPECIFIED, neither KEY_PROFILE nor any colour key is present.
     */
    public MediaFormat toMediaFormat() {
        // A null resolution fails here with a NullPointerException.
        MediaFormat format = MediaFormat.createVideoFormat(mimeType, resolution.getWidth(), resolution.getHeight());
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, colorFormat);
        format.setInteger(MediaFormat.KEY_BIT_RATE, bitrate);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
        format.setInteger(MediaFormat.KEY_CAPTURE_RATE, captureFrameRate);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, iFrameInterval);
        if (profile != EncoderConfigBuilder.PROFILE_NONE) {
            format.setInteger(MediaFormat.KEY_PROFILE, profile);
        }
        // Standard, transfer and range are all written or all left out, decided by the standard
        // alone; a set transfer with an unspecified standard is dropped.
        if (dataSpace.standard != DataSpace.VALUE_UNSPECIFIED) {
            format.setInteger(MediaFormat.KEY_COLOR_STANDARD, dataSpace.standard);
            format.setInteger(MediaFormat.KEY_COLOR_TRANSFER, dataSpace.transfer);
            format.setInteger(MediaFormat.KEY_COLOR_RANGE, dataSpace.range);
        }
        return format;
    }
}
