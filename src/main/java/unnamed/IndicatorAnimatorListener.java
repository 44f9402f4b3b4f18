/*
 * A single listener class plays one of two roles on a shared IndeterminateProgressDelegate, chosen
 * by callbackType. Type 0 advances the delegate's index on every animation repeat. Type 1, on
 * animation end, calls onRegister and then notifies the delegate's callback. Any other combination
 * only forwards to the adapter.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class IndicatorAnimatorListener extends AnimatorListenerAdapter {

	public final byte callbackType;
	public final IndeterminateProgressDelegate indicator;

	public IndicatorAnimatorListener(IndeterminateProgressDelegate indeterminateDelegate, byte type) {
		super();

		callbackType = type;
		indicator = indeterminateDelegate;
	}

	@Override
	public final void onAnimationEnd(Animator animator) {
		switch(callbackType) {
			case 1:

				super.onAnimationEnd(animator);
				IndeterminateProgressDelegate indicator = this.indicator;
				indicator.onRegister();
				AnimationEndCallback animationendcallback = indicator.callback;
				// The callback is optional. When it is null, only onRegister runs.
				if(animationendcallback != null) {
					animationendcallback.onAnimationEnd((IndicatorView) indicator.primary);
				}
				return;
			default:

				super.onAnimationEnd(animator);
				return;
		}
	}

	@Override
	public final void onAnimationRepeat(Animator animator) {
		switch(callbackType) {
			case 0:

				super.onAnimationRepeat(animator);
				IndeterminateProgressDelegate indeterminateDelegate = this.indicator;
				// The index wraps around the length of spec.colors; with 3 colors it cycles 0, 1,
				// 2, 0. The started flag is set on every repeat.
				indeterminateDelegate.index = (indeterminateDelegate.index + 1) % indeterminateDelegate.spec.colors.length;
				indeterminateDelegate.started = true;
				return;
		}

		super.onAnimationRepeat(animator);
		return;
	}
}
