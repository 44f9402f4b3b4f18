/*
 * Receives the result of an activity launched through a registered result launcher.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;

public interface ActionCallback extends ActivityResultCallback {
}
