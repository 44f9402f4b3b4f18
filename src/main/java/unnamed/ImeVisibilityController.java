/*
 * Shows and hides the on-screen keyboard through a WindowInsetsController. The controller comes
 * from the insetsController field or, failing that, from rootView. Both fields are public and set
 * from outside. When neither yields a controller, hiding is left entirely to DispatchingCallback.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ImeVisibilityController extends DispatchingCallback {
    public View rootView;
    public WindowInsetsController insetsController;

    public ImeVisibilityController(Object obj, byte b) {
        super(obj, b);
    }

    @Override
    public final void hideKeyboard() {
        View view = this.rootView;
        WindowInsetsController windowInsetsController = this.insetsController;
        if (windowInsetsController == null) {
            windowInsetsController = view != null ? view.getWindowInsetsController() : null;
        }
        if (windowInsetsController != null) {
            // The flag is shared with the InsetsChangeListener while it is registered. If the flag
            // is still false right after registration, the keyboard is also hidden directly
            // through InputMethodManager with rootView's window token. The listener is removed
            // again before the controller is asked to hide the IME.
            final AtomicBoolean atomicBoolean = new AtomicBoolean(false);
            final InsetsChangeListener insetsChangeListener = new InsetsChangeListener(atomicBoolean);
            windowInsetsController.addOnControllableInsetsChangedListener(insetsChangeListener);
            if (!atomicBoolean.get() && view != null) {
                Object systemService = view.getContext().getSystemService("input_method");
                ((InputMethodManager) systemService).hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            windowInsetsController.removeOnControllableInsetsChangedListener(insetsChangeListener);
            windowInsetsController.hide(WindowInsets.Type.ime());
            // Returning here skips super.hideKeyboard whenever a controller was found.
            return;
        }
        super.hideKeyboard();
    }

    @Override
    public final void focusView() {
        View view = this.rootView;
        if (view != null && Build.VERSION.SDK_INT < 33) {
            Object systemService = view.getContext().getSystemService("input_method");
            ((InputMethodManager) systemService).isActive();
        }
        WindowInsetsController windowInsetsController = this.insetsController;
        if (windowInsetsController == null) {
            windowInsetsController = view != null ? view.getWindowInsetsController() : null;
        }
        // Showing the IME is requested only when a controller is available, but super.focusView
        // runs in every case.
        if (windowInsetsController != null) {
            windowInsetsController.show(WindowInsets.Type.ime());
        }
        super.focusView();
    }
}
