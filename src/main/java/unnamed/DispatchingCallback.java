/*
 * A callback whose role is fixed by kind and whose subject is target. As the keyboard controller
 * of a view held in target, hideKeyboard hides the on-screen keyboard from the view's window and
 * focusView focuses the view, or the view focused in its window, and asks for the keyboard.
 * Other callers keep the value they are waiting on in target, so it stays settable.
 * Kind 20 is the mapper of a zip over a single source: apply hands the value, as a one-element
 * array, to the zipper held in target.
 * Kind 28 takes the error of loading the file a TVHomeAccountCreationFragment (target) picked.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.Objects;

public class DispatchingCallback implements Mapper, Consumer3, io.reactivex.functions.Consumer {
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

    /** Kind 20: the zipper in target applied to the lone value. */
    @Override
    public Object apply(Object value) throws Exception {
        MapperFunction zipper = (MapperFunction) this.target;
        return Objects.requireNonNull(zipper.apply_2(new Object[] {value}), "The zipper returned a null value");
    }

    /**
     * Kind 10: the answer to a name lookup made from a text input dialog (target, a
     * DialogFragment). A name already registered, or one the name service rejects, sets the error
     * of the dialog's input layout; a free name clears it. Kind 28 logs the error it is given.
     */
    @Override
    public void accept(Object value) {
        if (kind == 28) {
            android.util.Log.e("TVHomeAccountCreationFragment", "Can't load the selected file", (Throwable) value);
            return;
        }
        RegisteredName answer = (RegisteredName) value;
        android.app.Dialog dialog = ((androidx.fragment.app.DialogFragment) this.target).getDialog();
        if (dialog == null) {
            return;
        }
        com.google.android.material.textfield.TextInputLayout layout = dialog.findViewById(cx.ring.R.id.register_name_layout);
        if (layout == null) {
            return;
        }
        Context context = layout.getContext();
        switch (answer.state) {
            case RegisteredName.FOUND:
                layout.setErrorEnabled(true);
                layout.setError(context.getString(cx.ring.R.string.username_already_taken));
                return;
            case RegisteredName.INVALID:
                layout.setErrorEnabled(true);
                layout.setError(context.getString(cx.ring.R.string.invalid_username));
                return;
            default:
                layout.setErrorEnabled(false);
                layout.setError(null);
        }
    }

    private static InputMethodManager inputMethods(View view) {
        return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
