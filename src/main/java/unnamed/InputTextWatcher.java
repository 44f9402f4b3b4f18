/*
 * Text watcher of the text input dialog: each change clears the input layout's error and hands
 * the new text to the dialog's searchTextSubject, whose debounced stream checks the name.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

public final class InputTextWatcher implements TextWatcher {
    public final TextInputDialogFragment dialog;
    public final TaskHolder binding;

    public InputTextWatcher(TextInputDialogFragment dialog, TaskHolder binding) {
        this.dialog = dialog;
        this.binding = binding;
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable text) {
        TextInputLayout layout = (TextInputLayout) binding.extra;
        layout.setErrorEnabled(false);
        layout.setError(null);
        dialog.searchTextSubject.onNext(text.toString());
    }
}
