/*
 * Callbacks for a touch handler: decide whether to intercept an event, handle a touch, and learn
 * when interception is disallowed.
 */
package unnamed;

import android.view.MotionEvent;

public interface TouchEventListener {
    boolean onInterceptTouch(MotionEvent motionEvent);

    void onTouch(MotionEvent motionEvent);

    void setDisallowIntercept(boolean disallow);
}
