/*
 * Converts window-extension layout info into a WindowInfo that keeps only folding features whose
 * type, state and bounds are recognised. getDisplayFoldings picks a factory and window config by
 * SDK level, builds a FoldingContext from any Context on API 30 and up or from an Activity on API
 * 29, and hands it to toWindowInfo. toWindowInfo runs each FoldingFeature through toFoldingInfo
 * and drops those that yield null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;

import androidx.window.extensions.layout.DisplayFeature;
import androidx.window.extensions.layout.FoldingFeature;
import androidx.window.extensions.layout.WindowLayoutInfo;
import androidx.window.core.Bounds;
import androidx.window.layout.FoldingFeature.State;
import androidx.window.layout.HardwareFoldingFeature;
import androidx.window.layout.WindowMetrics;
import androidx.window.layout.WindowMetricsCalculator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

public abstract class WindowFoldingUtils {
    public static HardwareFoldingFeature toFoldingInfo(WindowMetrics foldingContext, FoldingFeature foldingFeature) {
        foldingContext.getClass();
        ((Object) foldingFeature).getClass();
        int type = foldingFeature.getType();
        HardwareFoldingFeature.Type valueKind;
        // Type 1 maps to FOLD and 2 to HINGE; any other type yields null, so the feature is
        // dropped.
        if (type != 1) {
            if (type != 2) {
                return null;
            }
            valueKind = HardwareFoldingFeature.Type.Companion.getHINGE();
        } else {
            valueKind = HardwareFoldingFeature.Type.Companion.getFOLD();
        }
        int state = foldingFeature.getState();
        State managerContext;
        // State 1 maps to FLAT and 2 to HALF_OPENED; any other state yields null.
        if (state != 1) {
            if (state != 2) {
                return null;
            }
            managerContext = State.HALF_OPENED;
        } else {
            managerContext = State.FLAT;
        }
        Bounds foldBounds = new Bounds(Objects.requireNonNull(foldingFeature.getBounds()));
        Rect currentBounds = foldingContext.getBounds();
        // Bounds are kept only if they are not 0 by 0, match the window's full width or height,
        // are no smaller than it in that dimension, and do not cover the whole window. In a
        // 1000x2000 window a 1000x0 fold passes, a 500x0 one fails the span test, and 1000x2000
        // fails the last test.
        if ((foldBounds.getHeight() != 0 || foldBounds.getWidth() != 0)
                && (foldBounds.getWidth() == currentBounds.width() || foldBounds.getHeight() == currentBounds.height())
                && (foldBounds.getWidth() >= currentBounds.width() || foldBounds.getHeight() >= currentBounds.height())
                && (foldBounds.getWidth() != currentBounds.width() || foldBounds.getHeight() != currentBounds.height())) {
            return new HardwareFoldingFeature(new Bounds(Objects.requireNonNull(foldingFeature.getBounds())), valueKind, managerContext);
        }
        return null;
    }

    public static androidx.window.layout.WindowLayoutInfo toWindowInfo(WindowMetrics foldingContext, WindowLayoutInfo windowLayoutInfo) {
        foldingContext.getClass();
        Iterable<DisplayFeature> displayFeatures = windowLayoutInfo.getDisplayFeatures();
        displayFeatures.getClass();
        ArrayList arrayList = new ArrayList();
        // Non-folding features and rejected folds are skipped, so the list is empty when none
        // qualify.
        for (DisplayFeature displayFeature : displayFeatures) {
            HardwareFoldingFeature foldingInfo = null;
            if (displayFeature instanceof FoldingFeature) {
                foldingInfo = toFoldingInfo(foldingContext, (FoldingFeature) displayFeature);
            }
            if (foldingInfo != null) {
                arrayList.add(foldingInfo);
            }
        }
        return new androidx.window.layout.WindowLayoutInfo(arrayList);
    }

    public static androidx.window.layout.WindowLayoutInfo getDisplayFoldings(Context context, WindowLayoutInfo windowLayoutInfo) {
        WindowMetricsCalculator actionFactory = WindowMetricsCalculator.getOrCreate();
        WindowMetricsCalculator api30Factory = actionFactory;
        WindowMetricsCalculator api34Factory = actionFactory;
        int sdkInt = Build.VERSION.SDK_INT;
        Integer[] numArr = {1, 2, 4, 8, 16, 32, 64, 128};
        new ArrayList(Arrays.asList(numArr));
        // On API 30 and up any Context works, using the API 34 factory from level 34 and the API
        // 30 factory below it.
        if (sdkInt >= 30) {
            if (sdkInt >= 34) {
                actionFactory = api34Factory;
            } else if (sdkInt >= 30) {
                actionFactory = api30Factory;
            }
            return toWindowInfo(actionFactory.computeCurrentWindowMetrics(context), windowLayoutInfo);
        }
        // API 29 accepts only an Activity; at this level the version checks leave
        // MultiModeHandler.DEFAULT_CONTEXT as the factory.
        if (sdkInt >= 29 && context instanceof Activity) {
            Activity activity = (Activity) context;
            if (sdkInt >= 34) {
                actionFactory = api34Factory;
            } else if (sdkInt >= 30) {
                actionFactory = api30Factory;
            }
            return toWindowInfo(actionFactory.computeCurrentWindowMetrics(activity), windowLayoutInfo);
        }
        // Reached below API 29, or with a non-Activity context on API 29.
        Preconditions2.throwUnsupported("Display Features are only supported after Q. Display features for non-Activity contexts are not expected to be reported on devices running Q.");
        return null;
    }
}
