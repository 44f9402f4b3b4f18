/*
 * What a screen is attached to: the activity hosting it and the presenter that refreshes its
 * content.
 */
package unnamed;

import android.app.Activity;

public final class ScreenModel {
    public Activity activity;
    public Refreshable presenter;
}
