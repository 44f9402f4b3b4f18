/*
 * Told when its owner is attached to an activity and when it is detached again.
 */
package unnamed;

import android.app.Activity;

public interface ActivityCallback {
    void onAttach(Activity activity);

    void onDetach();
}
