/*
 * Supplies a view's corner rounding and reset animation. The constructor reads two dimension
 * resources into startInset and endInset. createResetAnimator builds an animation that returns the
 * inherited view b to unit scale and zero translation. computeCornerRadii finds which rounded
 * display corners b covers, using its on-screen position, and stores the result in cornerRadii.
 * Every later call returns that stored array unchanged, so b should be laid out and attached
 * before the first call.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Property;
import android.view.RoundedCorner;
import android.view.View;
import android.view.WindowInsets;
import cx.ring.R;

public final class CornerRadiusHelper extends ViewBackAnimationHelper {
  public Rect bounds;
  public Rect clipBounds;
  public float[] cornerRadii;
  public float scaleValue;

  public final float startInset;
  public final float endInset;

  public CornerRadiusHelper(View view) {
    super(view);

    Resources res = view.getResources();
    startInset = res.getDimension(R.dimen.corner_reset_start_inset);
    endInset = res.getDimension(R.dimen.corner_reset_end_inset);
  }

  /**
   * All four animators target b, not the view argument, which only goes to the
   * ViewAnimatorListener. playTogether runs them at once, so scale and translation finish
   * together.
   */
  public final AnimatorSet createResetAnimator(View view) {
    AnimatorSet animatorSet = new AnimatorSet();

    Property property = View.SCALE_X;
    float[] fArray = new float[] {1F};
    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this.b, property, fArray);
    ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(this.b, View.SCALE_Y, new float[] {1F});
    ObjectAnimator objectAnimator3 =
        ObjectAnimator.ofFloat(this.b, View.TRANSLATION_X, new float[] {0F});
    ObjectAnimator objectAnimator4 =
        ObjectAnimator.ofFloat(this.b, View.TRANSLATION_Y, new float[] {0F});

    animatorSet.playTogether(objectAnimator, objectAnimator2, objectAnimator3, objectAnimator4);
    animatorSet.addListener(new ViewAnimatorListener(view, (byte) 13));

    return animatorSet;
  }

  // Radii of the display corners that the view touches; computed once and cached.
  public final float[] computeCornerRadii() {
    if (this.cornerRadii != null) {
      return this.cornerRadii;
    }

    float[] cornerRadiusesArray;
    int sdkInt = Build.VERSION.SDK_INT;
    // RoundedCorner and WindowInsets.getRoundedCorner exist only from API 31, so older releases
    // always get eight zeros.
    if (sdkInt >= 31) {
      View targetView = this.b;
      WindowInsets rootWindowInsets = targetView.getRootWindowInsets();
      if (rootWindowInsets != null) {
        Resources resources = targetView.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;

        int[] location = new int[2];
        targetView.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int targetWidth = targetView.getWidth();
        int targetHeight = targetView.getHeight();

        RoundedCorner roundedCorner;
        int topStartRadius = 0;
        // Positions 0 to 3 are top-left, top-right, bottom-right and bottom-left, and a corner
        // counts only when the view reaches both screen edges meeting there. Right and bottom use
        // >=, so a view extending past the screen still counts. For example, on a 1080x2400
        // display a view at (0,100) sized 1080x2300 gets both bottom corners, because 100+2300 =
        // 2400, but no top corner, because top is 100.
        if (left == 0 && top == 0 && (roundedCorner = rootWindowInsets.getRoundedCorner(0)) != null) {
          topStartRadius = roundedCorner.getRadius();
        }

        int topEndRadius = 0;
        if ((targetWidth + left >= width)
            && top == 0
            && (roundedCorner = rootWindowInsets.getRoundedCorner(1)) != null) {
          topEndRadius = roundedCorner.getRadius();
        }

        int bottomEndRadius = 0;
        if ((targetWidth + left >= width)
            && (height <= top + targetHeight)
            && (roundedCorner = rootWindowInsets.getRoundedCorner(2)) != null) {
          bottomEndRadius = roundedCorner.getRadius();
        }

        int bottomStartRadius = 0;
        if (left == 0
            && (height <= top + targetHeight)
            && (roundedCorner = rootWindowInsets.getRoundedCorner(3)) != null) {
          bottomStartRadius = roundedCorner.getRadius();
        }

        // Each radius is written twice, as x and y, in top-left, top-right, bottom-right,
        // bottom-left order, the eight-value layout that Path.addRoundRect accepts.
        cornerRadiusesArray =
            new float[] {
              topStartRadius, topStartRadius,
              topEndRadius, topEndRadius,
              bottomEndRadius, bottomEndRadius,
              bottomStartRadius, bottomStartRadius
            };
      } else {
        // With no root insets the zeros are still stored in cornerRadii below, so later calls keep
        // returning them.
        cornerRadiusesArray = new float[] {0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F};
      }
    } else {
      cornerRadiusesArray = new float[] {0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F};
    }

    this.cornerRadii = cornerRadiusesArray;
    return cornerRadiusesArray;
  }
}
