/*
 * Options for starting an activity with a shared-element transition from one view.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityOptions;
import android.view.View;

public final class SceneTransitions {
    public final ActivityOptions options;

    private SceneTransitions(ActivityOptions options) {
        this.options = options;
    }

    /** The transition that carries view, under sharedElementName, into the started activity. */
    public static SceneTransitions make(Activity activity, View view, String sharedElementName) {
        return new SceneTransitions(ActivityOptions.makeSceneTransitionAnimation(activity, view, sharedElementName));
    }
}
