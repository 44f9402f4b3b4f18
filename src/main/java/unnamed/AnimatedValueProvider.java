/*
 * Gives the translation values a slide-style transition animates between for one view in a scene.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public interface AnimatedValueProvider {
    float getPrimaryAnimatedValue(ViewGroup sceneRoot, View view);

    float getStartAnimatedValue(ViewGroup sceneRoot, View view);
}
