/*
 * Reads float values from a view and supplies their related Property.
 */
package unnamed;

import android.util.Property;
import android.view.View;

public interface ViewFloatAccessor {
    Property getProperty();

    float readAlternate(View view);

    float readValue(View view);

    /**
     * A listener that writes an animator's float value to each non-null view through setter.
     */
    static android.animation.ValueAnimator.AnimatorUpdateListener of(ViewFloatSetter setter, View... views) {
        return animation -> {
            float value = (Float) animation.getAnimatedValue();
            for (View v : views) {
                if (v != null) {
                    setter.set(v, value);
                }
            }
        };
    }

    static android.animation.ValueAnimator.AnimatorUpdateListener alphaListener(View... views) {
        return of(new ViewFloatSetter(ViewFloatSetter.ALPHA), views);
    }

    static android.animation.ValueAnimator.AnimatorUpdateListener translationYListener(View... views) {
        return of(new ViewFloatSetter(ViewFloatSetter.TRANSLATION_Y), views);
    }
}
