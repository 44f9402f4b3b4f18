/*
 * List item holder that finds its TextView and creates, without starting, a ValueAnimator that
 * interpolates ARGB values from startColor to endColor.
 */
package unnamed;

import cx.ring.R;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class AnimatedTextHolder extends ListItemHolder {
    public final TextView textView;
    public final ValueAnimator colorAnimator;

    public AnimatedTextHolder(
            final @NonNull View itemView,
            final int startColor,
            final int endColor
    ) {
        super(itemView);

        final View findViewById = itemView.findViewById(R.id.textView);
        textView = (TextView) findViewById;

        // ofArgb blends each color channel separately, so intermediate frames are real in-between
        // colors.
        final ValueAnimator anim = ValueAnimator.ofArgb(startColor, endColor);
        colorAnimator = anim;
    }
}
