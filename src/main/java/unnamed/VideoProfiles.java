/*
 * Picks the video mime type of a recording: the first type the device's encoders support among
 * the recorder's capabilities (H.264 when none is given), with no codec profile.
 */
package unnamed;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;

import java.util.List;

public final class VideoProfiles {
    private VideoProfiles() {
    }

    public static VideoMimeInfo resolveMimeInfo(List<String> capabilities, CameraInfoRef camera, MediaSpec mediaSpec) {
        if (capabilities != null) {
            for (String mimeType : capabilities) {
                if (hasEncoder(mimeType)) {
                    return new VideoMimeInfo(mimeType, null);
                }
            }
        }
        return new VideoMimeInfo(MediaFormat.MIMETYPE_VIDEO_AVC, null);
    }

    public static boolean hasEncoder(String mimeType) {
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
            if (!info.isEncoder()) {
                continue;
            }
            for (String type : info.getSupportedTypes()) {
                if (type.equalsIgnoreCase(mimeType)) {
                    return true;
                }
            }
        }
        return false;
    }
}
