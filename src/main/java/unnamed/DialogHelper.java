/*
 * Installs and removes the thread-local state that a coroutine context's elements carry around
 * each resume. No context element of this app carries thread-local state, so the element count is
 * always 0, installing returns no previous state and restoring leaves the thread as it is.
 */
package unnamed;

public abstract class DialogHelper {
    public static Object threadContextElements(Combinator context) {
        return 0;
    }

    public static Object updateThreadContext(Combinator context, Object countOrElement) {
        return null;
    }

    public static void restoreThreadContext(Combinator context, Object oldState) {
    }

    /**
     * Asks the user to confirm an account action in a dialog titled title, then runs it: action
     * gets the account password under the key "password". An account whose archive has a password
     * shows a password field and passes what was typed; any other passes "". An account whose key
     * is kept for biometric unlock asks for the biometric instead: action gets the key under "key"
     * (CallbackDispatcher2 kind 1), or the password dialog opens when the prompt gives no key.
     */
    public static void confirmAction(androidx.fragment.app.Fragment fragment, DeviceAccount account, CharSequence title, BinaryOperation action) {
        if (BiometricHelper.findCredential(fragment.requireContext(), account.accountId) != null) {
            BiometricHelper.authenticate(fragment, account, title,
                    new AccountResultCallback(fragment, account.accountId, new CallbackDispatcher2(action, fragment, account, (byte) 1), (byte) 1));
            return;
        }
        boolean hasPassword = "true".equals(account.details.get(DeviceDetailKey.ARCHIVE_HAS_PASSWORD.key));
        AlertDialogBuilder builder = new AlertDialogBuilder(fragment.requireContext());
        builder.setTitle(title);
        PasswordDialogBinding binding = hasPassword ? PasswordDialogBinding.inflate(fragment.getLayoutInflater()) : null;
        if (binding != null) {
            builder.params.view = binding.root;
        }
        builder.setPositiveButton(android.R.string.ok, (dialog, which) ->
                action.combine("password", binding != null ? String.valueOf(binding.passwordInput.getText()) : ""));
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.create().show();
    }
}
