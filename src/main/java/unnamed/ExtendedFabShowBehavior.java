/*
 * Show motion for an ExtendedFloatingActionButton. It decides whether a show is needed and records
 * the running animator, so that starting a new one cancels the old. It tracks the button's animation state: 2
 * while showing, and 0 after resetState.
 */
package unnamed;

import android.animation.Animator;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import cx.ring.R;

public final class ExtendedFabShowBehavior extends FabMotionStrategy {
  public final ExtendedFloatingActionButton fab;

  @Override
  public final int getDrawableRes() {
    return R.animator.mtrl_extended_fab_show_motion_spec;
  }

  @Override
  public final void resetState() {
    this.tracker.target = null;
    setAnimState(0);
  }

  @Override
  public final void onShowStart(Animator animator) {
    RunningAnimatorHolder holder = this.tracker;
    Animator animator2 = (Animator) holder.target;
    if (animator2 != null) {
      animator2.cancel();
    }
    holder.target = animator;

    ExtendedFloatingActionButton fab_ = this.fab;
    fab_.setVisibility(0);
    setAnimState(2);
  }

  @Override
  public final void prepareView() {
    ExtendedFloatingActionButton fab_ = this.fab;
    fab_.setVisibility(0);
    fab_.setAlpha(1.0f);
    fab_.setScaleY(1.0f);
    fab_.setScaleX(1.0f);
  }

  @Override
  public final boolean shouldSkipShow() {
    ExtendedFloatingActionButton fab_ = this.fab;
    int visibility = fab_.getVisibility();
    // If the button is not visible, the show is skipped only when the state is already 2. If it is
    // visible, the show is skipped unless the state is 1, so visible with state 0 skips while
    // visible with state 1 shows.
    int state = animState();
    if (visibility != 0) {
      return state == 2;
    }
    return state != 1;
  }

  public ExtendedFabShowBehavior(ExtendedFloatingActionButton fab_, RunningAnimatorHolder animatorHolder) {
    super(fab_, animatorHolder);
    this.fab = fab_;
  }
}
