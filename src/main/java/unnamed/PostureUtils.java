/*
 * Reads and writes posture and display-feature values on sidecar window objects, trying direct
 * field access first and, when the field is missing at runtime (NoSuchFieldError), a getter or
 * setter looked up by reflection. Reads fall back to neutral results when neither path works:
 * posture 0, or the shared EmptyItems list. Writes that fail both ways are silently dropped.
 * getClampedPosture builds on getPosture.
 */
package unnamed;

import androidx.window.sidecar.SidecarDeviceState;
import androidx.window.sidecar.SidecarWindowLayoutInfo;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public abstract class PostureUtils {

    public static int getPosture(final SidecarDeviceState deviceState) {
        try {
            return deviceState.posture;
        } catch (NoSuchFieldError error) {
            // Fall back to the accessor when the field is not available
            try {
                return ((Integer) SidecarDeviceState.class.getMethod("getPosture").invoke(deviceState)).intValue();
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException unused) {
                // Reflection failure yields 0, the same value getClampedPosture uses for
                // out-of-range postures.
                return 0;
            }
        }
    }

    public static int getClampedPosture(final SidecarDeviceState deviceState) {
        final int posture = PostureUtils.getPosture(deviceState);
        // Only 0 through 4 pass unchanged, so 3 stays 3 while -1 or 7 become 0.
        return posture < 0 || posture > 4 ? 0 : posture;
    }

    public static List getDisplayFeatures(final SidecarWindowLayoutInfo windowLayoutInfo) {
        final List list = EmptyItems.INSTANCE;
        List displayFeatures;
        try {
            displayFeatures = windowLayoutInfo.displayFeatures;
        } catch (NoSuchFieldError error) {
            // Fall back to the accessor when the field is not available
            try {
                return (List) SidecarWindowLayoutInfo.class.getMethod("getDisplayFeatures").invoke(windowLayoutInfo);
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException unused) {
                return list;
            }
        }
        // A present but null field also maps to the empty list, so this path never returns null.
        if (displayFeatures == null) {
            return list;
        }
        return displayFeatures;
    }

    public static void setPosture(final SidecarDeviceState sidecarDeviceState, final int posture) {
        try {
            sidecarDeviceState.posture = posture;
            return;
        } catch (NoSuchFieldError error) {
            // Fall back to the accessor when the field is not available
            try {
                // The setter is looked up with a primitive int parameter, and posture is boxed for
                // invoke. Every reflection failure is ignored.
                SidecarDeviceState.class.getMethod("setPosture", new Class[]{Integer.TYPE}).invoke(sidecarDeviceState, new Object[]{posture});
            } catch (NoSuchMethodException ex) {
            } catch (IllegalAccessException ex2) {
            } catch (InvocationTargetException ex3) {
            }
        }
    }
}
