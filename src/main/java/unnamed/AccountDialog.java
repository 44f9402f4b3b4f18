/*
 * Asks for a new password for an account's archive. Its arguments carry the account id
 * (AccountFragment.ACCOUNT_ID_KEY) and whether the archive already has a password
 * (AccountFragment.HAS_PASSWORD_KEY); only then is the current password asked for as well. OK hands
 * the account id, the current password ("" when none is asked) and the new one to listener.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

import cx.ring.R;

public final class AccountDialog extends DialogHost {
    /** Gets the answer; nothing is handed on while it is null. */
    public AccountDialogCallback listener;

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Bundle args = getArguments();
        final String accountId = args != null ? args.getString(AccountFragment.ACCOUNT_ID_KEY) : null;
        boolean hasPassword = args != null && args.getBoolean(AccountFragment.HAS_PASSWORD_KEY);
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText current = passwordField();
        current.setHint(R.string.password_current_hint);
        if (hasPassword) {
            layout.addView(current);
        }
        final EditText next = passwordField();
        next.setHint(R.string.password_new_hint);
        layout.addView(next);
        AlertDialogBuilder builder = new AlertDialogBuilder(requireContext());
        builder.setTitle(R.string.password_title);
        builder.params.view = layout;
        builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
            AccountDialogCallback callback = listener;
            if (callback != null) {
                callback.onPasswordChanged(accountId, current.getText().toString(), next.getText().toString());
            }
        });
        builder.setNegativeButton(android.R.string.cancel, null);
        return builder.create();
    }

    private EditText passwordField() {
        EditText field = new EditText(requireContext());
        field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        return field;
    }
}
