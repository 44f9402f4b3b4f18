/*
 * Start, end and cancel of a view's property animation, each told the view: AndroidX's
 * ViewPropertyAnimatorListener.
 */
package unnamed;

import androidx.core.view.ViewPropertyAnimatorListener;

public interface ViewAnimationListener extends ViewPropertyAnimatorListener {
}
