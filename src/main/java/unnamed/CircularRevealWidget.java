/*
 * Defines the contract for a view that draws a circular reveal effect: start and stop calls,
 * drawing onto a Canvas, and accessors for its RevealInfo, scrim color and overlay drawable.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public interface CircularRevealWidget {
    void start();

    void stop();

    void drawReveal(Canvas canvas);

    boolean isRevealOpaque();

    int getCircularRevealScrimColor();

    RevealInfo getRevealInfo();

    void setCircularRevealOverlayDrawable(Drawable drawable);

    void setCircularRevealScrimColor(int color);

    void setRevealInfo(RevealInfo revealInfo);
}
