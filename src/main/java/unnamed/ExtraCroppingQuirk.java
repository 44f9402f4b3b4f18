/*
 * Samsung devices whose camera crops more than asked for, by upper-cased model, with the range of
 * SDK levels the problem occurs on (the camera library's device list).
 */
package unnamed;

import android.util.Range;

import java.util.LinkedHashMap;

public final class ExtraCroppingQuirk {
    public static final LinkedHashMap<String, Range<Integer>> SAMSUNG_DISTORTION_MODELS = new LinkedHashMap<>();

    static {
        SAMSUNG_DISTORTION_MODELS.put("SM-T580", null);
        SAMSUNG_DISTORTION_MODELS.put("SM-J710MN", new Range<>(21, 26));
        SAMSUNG_DISTORTION_MODELS.put("SM-A320FL", null);
        SAMSUNG_DISTORTION_MODELS.put("SM-G570M", null);
        SAMSUNG_DISTORTION_MODELS.put("SM-G610F", null);
        SAMSUNG_DISTORTION_MODELS.put("SM-G610M", new Range<>(21, 26));
    }

    private ExtraCroppingQuirk() {
    }
}
