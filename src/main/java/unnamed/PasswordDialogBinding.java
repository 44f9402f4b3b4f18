/*
 * Views of the password dialog: one password field inside a text input layout. inflate builds
 * them in code on the inflater's context; root is what the dialog shows.
 */
package unnamed;

import android.text.InputType;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class PasswordDialogBinding {
    public final FrameLayout root;
    public final TextInputLayout passwordLayout;
    public final TextInputEditText passwordInput;

    public PasswordDialogBinding(FrameLayout root, TextInputLayout passwordLayout, TextInputEditText passwordInput) {
        this.root = root;
        this.passwordLayout = passwordLayout;
        this.passwordInput = passwordInput;
    }

    /** Builds the dialog's views; the field hides its text and offers done as its IME action. */
    public static PasswordDialogBinding inflate(LayoutInflater inflater) {
        android.content.Context context = inflater.getContext();
        FrameLayout root = new FrameLayout(context);
        int padding = Math.round(20 * context.getResources().getDisplayMetrics().density);
        root.setPadding(padding, 0, padding, 0);
        TextInputLayout layout = new TextInputLayout(context);
        TextInputEditText input = new TextInputEditText(layout.getContext());
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        input.setImeOptions(6);
        input.setSingleLine(true);
        layout.addView(input, new android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(layout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new PasswordDialogBinding(root, layout, input);
    }
}
