/*
 * Works out a video encoder configuration from the mime type, the input time base (stream
 * config), the video spec, the surface size, the camera and the frame rate range: the top of the
 * range as frame rate (30 when it has none), a key frame each second, frames from a surface, and a
 * bit rate scaled from 14 Mbit/s at 1080p and 30 fps to the size and rate, kept in the spec's
 * range. A codec profile, when given, goes into the configuration.
 */
package unnamed;

import android.media.MediaCodecInfo;
import android.util.Range;
import android.util.Size;

public class DirectConfigSupplier implements ConfigSupplier {
    public static final int BASE_BITRATE = 14000000;
    public static final int BASE_FRAME_RATE = 30;
    public static final int BASE_PIXELS = 1920 * 1080;

    public String mimeType;
    public StreamConfig streamConfig;
    public ProfileSpec videoSpec;
    public Size resolution;
    public CameraInfoRef camera;
    public Range frameRate;
    public VideoProfile profile;

    public DirectConfigSupplier() {
    }

    public DirectConfigSupplier(String mimeType, StreamConfig streamConfig, ProfileSpec videoSpec, Size resolution, CameraInfoRef camera, Range frameRate) {
        this.mimeType = mimeType;
        this.streamConfig = streamConfig;
        this.videoSpec = videoSpec;
        this.resolution = resolution;
        this.camera = camera;
        this.frameRate = frameRate;
    }

    @Override
    public Object get() {
        int fps = frameRate != null && frameRate.getUpper() instanceof Integer ? (Integer) frameRate.getUpper() : BASE_FRAME_RATE;
        if (fps <= 0) {
            fps = BASE_FRAME_RATE;
        }
        long pixels = (long) resolution.getWidth() * resolution.getHeight();
        long bitrate = (long) BASE_BITRATE * pixels / BASE_PIXELS * fps / BASE_FRAME_RATE;
        Range<Integer> range = videoSpec.bitrate;
        int clamped = (int) Math.max(range.getLower(), Math.min(range.getUpper(), bitrate));
        EncoderConfigBuilder builder = new EncoderConfigBuilder();
        builder.mimeType = mimeType;
        builder.profile = profile != null ? profile.profile : EncoderConfigBuilder.PROFILE_NONE;
        builder.inputTimebase = streamConfig;
        builder.resolution = resolution;
        builder.colorFormat = MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface;
        builder.frameRate = fps;
        builder.captureFrameRate = fps;
        builder.iFrameInterval = 1;
        builder.bitrate = clamped;
        return builder.build();
    }
}
