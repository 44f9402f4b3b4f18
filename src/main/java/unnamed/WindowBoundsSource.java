/*
 * Works out the bounds of an activity's window.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;

public interface WindowBoundsSource {
    WindowBoundsSourceCompanion COMPANION = new WindowBoundsSourceCompanion();

    Rect getVisibleBounds(Activity activity);
}
