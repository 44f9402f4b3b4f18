/*
 * A TouchDelegate that forwards touches from a hit rectangle to a delegate view. The gesture must
 * start inside the hit rectangle. After that it is tracked within a larger rectangle, which is the
 * hit rectangle grown by the touch slop. Forwarded events are moved into the delegate view's
 * coordinates. When the finger is still within the slop area but outside the delegate rectangle,
 * the event is placed at the view's center instead.
 */
package unnamed;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewConfiguration;

public final class ExpandedTouchDelegate extends TouchDelegate {
    public final Rect delegateRect;
    public final View delegateView;
    public final Rect expandedRect;
    public final Rect hitRect;
    public boolean touchStarted;
    public final int touchSlop;

    public ExpandedTouchDelegate(Rect rect, Rect rect2, View view) {
        super(rect, view);
        this.touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        this.hitRect = new Rect();
        this.expandedRect = new Rect();
        this.delegateRect = new Rect();
        this.hitRect.set(rect);
        this.expandedRect.set(rect);
        // A touch slop of 8 turns a (0,0,100,100) hit area into (-8,-8,108,108).
        this.expandedRect.inset(-this.touchSlop, -this.touchSlop);
        this.delegateRect.set(rect2);
        this.delegateView = view;
    }

    @Override // android.view.TouchDelegate
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        boolean z2 = true;
        boolean z3 = false;
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        switch (motionEvent.getAction()) {
            // A down event counts only inside the hit rectangle; a down anywhere else is not
            // forwarded.
            case 0:
                if (this.hitRect.contains(x, y)) {
                    this.touchStarted = true;
                    z3 = true;
                    break;
                } else {
                    z3 = false;
                    break;
                }
            case 1:
            case 2:
                boolean z4 = this.touchStarted;
                // Up and move events are forwarded for a started gesture. Leaving the expanded
                // rectangle only clears the in-bounds flag.
                if (z4 && !this.expandedRect.contains(x, y)) {
                    z2 = false;
                } else {
                    z2 = true;
                }
                z3 = z4;
                break;
            case 3:
                z3 = this.touchStarted;
                // A cancel ends the gesture, but the cancel event itself is still forwarded.
                this.touchStarted = false;
                break;
            default:
                z2 = true;
                break;
        }
        if (z3) {
            Rect rect = this.delegateRect;
            View view = this.delegateView;
            // A point outside the slop area, or inside the delegate rectangle, is shifted by the
            // delegate rectangle's origin.
            if (!z2 || rect.contains(x, y)) {
                motionEvent.setLocation(x - rect.left, y - rect.top);
            } else {
                // Within the slop area but outside the delegate rectangle, the event goes to the
                // view's center, so the view still sees the touch as inside itself.
                motionEvent.setLocation(view.getWidth() / 2, view.getHeight() / 2);
            }
            return view.dispatchTouchEvent(motionEvent);
        }
        return false;
    }
}
