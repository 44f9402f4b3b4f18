/*
 * Drives the animated switch between a search bar and its expanded search view.
 */
package unnamed;

import android.animation.AnimatorSet;

public interface SearchProvider {
    void onTransitionStart(boolean show);

    void onTransitionEnd(boolean show);

    AnimatorSet createTransitionAnimator(boolean show);

    void startToolbarAnimation();

    void setUpMenu();
}
