/*
 * A callback told when an animated drawable, such as an indeterminate progress indicator, starts
 * and ends its animation: Animatable2Compat's AnimationCallback.
 */
package unnamed;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

public abstract class AnimationEndCallback extends Animatable2Compat.AnimationCallback {
}
