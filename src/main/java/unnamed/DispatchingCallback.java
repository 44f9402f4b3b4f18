/*
 * A callback whose role is fixed by kind and whose subject is target. As the keyboard controller
 * of a view held in target, hideKeyboard hides the on-screen keyboard from the view's window and
 * focusView focuses the view, or the view focused in its window, and asks for the keyboard.
 * Other callers keep the value they are waiting on in target, so it stays settable.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class DispatchingCallback {
    public final byte kind;
    public Object target;

    public DispatchingCallback(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /** Hides the keyboard from the target view's window; nothing happens without a view. */
    public void hideKeyboard() {
        if (this.target instanceof View) {
            View view = (View) this.target;
            inputMethods(view).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Requests focus on the target view when it edits text, otherwise takes the view already
     * focused in its window (or the window's content view), and shows the keyboard for it once it
     * is posted, if its window has focus.
     */
    public void focusView() {
        if (!(this.target instanceof View)) {
            return;
        }
        View root = (View) this.target;
        View view = root;
        if (view.isInEditMode() || view.onCheckIsTextEditor()) {
            view.requestFocus();
        } else {
            view = root.getRootView().findFocus();
        }
        if (view == null) {
            view = root.getRootView().findViewById(android.R.id.content);
        }
        if (view != null && view.hasWindowFocus()) {
            final View focused = view;
            focused.post(() -> inputMethods(focused).showSoftInput(focused, 0));
        }
    }

    private static InputMethodManager inputMethods(View view) {
        return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
