/*
 * Stand-in for camera-core's quirk of that name (the library is not served): devices whose JPEG
 * buffers are far larger than the image they hold, so the image must be cut at its end marker.
 * a lists the affected Samsung models (upper case); e() tells whether the running device is one
 * of the affected devices of other brands.
 */
package androidx.camera.core.internal.compat.quirk;

import android.os.Build;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public final class LargeJpegImageQuirk implements unnamed.Quirk {
    public static final Set<String> a = new HashSet<>(Arrays.asList("SM-A520F", "SM-A520L", "SM-A520K", "SM-A520S", "SM-A520W"));
    static final Set<String> VIVO_MODELS = new HashSet<>(Arrays.asList("V2244A"));

    public static boolean e() {
        return "Vivo".equalsIgnoreCase(Build.BRAND) && VIVO_MODELS.contains(Build.MODEL.toUpperCase(Locale.US));
    }
}
