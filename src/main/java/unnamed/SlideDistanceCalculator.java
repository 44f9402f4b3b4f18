/*
 * Computes a slide distance from the view's vertical translation and the scene root's height.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class SlideDistanceCalculator extends Logger2 {
    public final byte direction;

    public SlideDistanceCalculator() {
        super();
        direction = 1;
    }

    @Override
    public final float calculateSlideDistance(ViewGroup sceneRoot, View view) {
        switch (direction) {
            case 0:
                return view.getTranslationY() - sceneRoot.getHeight();
            default:
                // The only constructor sets direction 1, so this branch runs: translationY 0 with
                // a height of 800 gives 800.
                return view.getTranslationY() + sceneRoot.getHeight();
        }
    }

}
