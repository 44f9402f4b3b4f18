/*
 * Shows a dialog that asks for a password and passes the entered text on. onCreateDialog builds
 * the input view and dialog and keeps the binding. submitPassword then reads that binding and
 * sends the text under the key "password" to the authPresenter's target. authPresenter is set from
 * outside, and nothing is sent while it is null.
 */
package unnamed;

import android.app.Dialog;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.Window;

import cx.ring.R;

public final class PasswordDialogFragment extends DialogHost {
    public String authReason;
    public PasswordDialogBinding binding;
    public TabSelectedListener authPresenter;
    public final static int FLAG_NONE = 0;

    static {
        ClassRefs.of(PasswordDialogFragment.class);
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        BaseBundle bundle2 = getArguments();
        if (bundle2 != null) {
            bundle2.getString(AccountFragment.ACCOUNT_ID_KEY, "").getClass();
            this.authReason = bundle2.getString("auth_reason");
        }
        PasswordDialogBinding inflate = PasswordDialogBinding.inflate(requireActivity().getLayoutInflater());
        inflate.passwordInput.setOnEditorActionListener(new ImeActionListener(this, (byte) 1));
        this.binding = inflate;
        AlertDialogBuilder alertDialogBuilderM = new AlertDialogBuilder(requireContext());
        String str = this.authReason;
        // The auth_reason argument becomes the dialog message. The password_required string is
        // used when there are no arguments or no reason.
        if (str == null) {
            String string = getString(R.string.password_required);
            string.getClass();
            str = string;
        }
        AlertDialogParams alertDialogParams = alertDialogBuilderM.params;
        alertDialogParams.message = str;
        alertDialogBuilderM.setTitle(R.string.password_title);
        alertDialogParams.view = inflate.root;
        alertDialogBuilderM.setPositiveButton(android.R.string.ok, null);
        alertDialogBuilderM.setNegativeButton(android.R.string.cancel, new DialogClickHandler(this, (byte) 1));
        Dialog dialogCreate = alertDialogBuilderM.create();
        dialogCreate.setOnShowListener(new DialogShowListener(this, (byte) 0));
        Window window = dialogCreate.getWindow();
        window.getClass();
        window.setSoftInputMode(4);
        return dialogCreate;
    }

    /**
     * Returns false without sending anything when no presenter is set, and true once the text has
     * been handed over. The binding must already exist, because getClass throws on null, so this
     * runs only after onCreateDialog.
     */
    public final boolean submitPassword() {
        TabSelectedListener tabSelectedListener = this.authPresenter;
        if (tabSelectedListener != null) {
            PasswordDialogBinding passwordDialogBinding = this.binding;
            passwordDialogBinding.getClass();
            String string = String.valueOf(passwordDialogBinding.passwordInput.getText());
            ((BinaryOperation) tabSelectedListener.target).combine("password", string);
            return true;
        }
        return false;
    }
}
