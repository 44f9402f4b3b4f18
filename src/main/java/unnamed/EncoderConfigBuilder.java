/*
 * Builds an EncoderConfig field by field; build takes the fields as they are.
 */
package unnamed;

import android.util.Size;

public final class EncoderConfigBuilder {
    /**
     * Marks that no profile was chosen; toMediaFormat then omits KEY_PROFILE.
     */
    public static final int PROFILE_NONE = -1;

    public String mimeType;
    public int profile = PROFILE_NONE;
    public Object inputTimebase;
    public Size resolution;
    public int colorFormat;
    /**
     * With this default toMediaFormat skips the colour keys.
     */
    public DataSpace dataSpace = DataSpace.UNSPECIFIED;
    public int frameRate;
    public int captureFrameRate;
    /**
     * One second between key frames unless changed.
     */
    public int iFrameInterval = 1;
    public int bitrate;

    /**
     * Nothing is checked; unset mimeType and resolution stay null.
     */
    public EncoderConfig build() {
        return new EncoderConfig(mimeType, profile, inputTimebase, resolution, colorFormat, dataSpace, frameRate,
                captureFrameRate, iFrameInterval, bitrate);
    }
}
