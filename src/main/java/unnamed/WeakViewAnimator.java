/*
 * Forwards alpha, translation, duration, listener and cancel calls to a view's property animator.
 * The view is held only weakly, so this object doesn't keep it alive, and every call becomes a
 * no-op once the view is collected.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

public final class WeakViewAnimator {

    public final WeakReference viewRef;

    public WeakViewAnimator(View view) {
        this.viewRef = new WeakReference(view);
    }

    public final void setAlpha(float a) {
        View view = (View) this.viewRef.get();
        if (view != null) {
            view.animate().alpha(a);
        }
    }

    public final void cancelAnimation() {
        View view = (View) this.viewRef.get();
        if (view != null) {
            view.animate().cancel();
        }
    }

    public final void setDuration2(long duration) {
        View view = (View) this.viewRef.get();
        if (view != null) {
            view.animate().setDuration(duration);
        }
    }

    /**
     * A non-null listener is wrapped in a bridge that also carries the view; null clears any
     * listener already on the animator.
     */
    public final void setListener2(ViewAnimationListener listenerBridge) {
        View view = (View) this.viewRef.get();
        if (view == null) {
            return;
        }
        if (listenerBridge != null) {
            view.animate().setListener(new AnimatorListenerBridge(listenerBridge, view));
        } else {
            view.animate().setListener(null);
        }
    }

    public final void setTranslationY(float translationY) {
        View view = (View) this.viewRef.get();
        if (view != null) {
            view.animate().translationY(translationY);
        }
    }
}
