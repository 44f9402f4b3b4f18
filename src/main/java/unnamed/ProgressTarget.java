/*
 * A view whose state follows a progress value (getProgress/setProgress): constraintlayout's
 * Animatable under the name MotionHelperView uses.
 */
package unnamed;

import androidx.constraintlayout.motion.widget.Animatable;

public interface ProgressTarget extends Animatable {
}
