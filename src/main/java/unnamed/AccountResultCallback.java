/*
 * Outcome of the biometric prompt that unlocks the account key kept for biometric unlock
 * (BiometricHelper.authenticate) of the account (accountId) for a fragment. Kind 1, an action to
 * confirm (DialogHelper.confirmAction): the unlocked key goes to next (CallbackDispatcher2 kind 1,
 * which passes it to the action under "key"); an error, or a key that can't be unlocked, gives
 * next null (the password dialog opens in its place). Kind 2, the backup action on the device
 * settings screen: the unlocked key exports the account's archive as the backup row does
 * (DeviceSettingsViewModel.exportAccount), and the user is asked where to save it. An error only
 * logs.
 */
package unnamed;

import android.content.Context;
import android.hardware.biometrics.BiometricPrompt;
import android.util.Log;

import androidx.fragment.app.Fragment;

import ezvcard.util.org.apache.commons.codec.binary.Base64;

import java.io.File;

public final class AccountResultCallback extends BiometricPrompt.AuthenticationCallback {
    public final Fragment fragment;
    public final String accountId;
    public final ContactLoader next;
    public final byte kind;

    public AccountResultCallback(DeviceSettingsFragment fragment, byte kind) {
        this(fragment, fragment.currentDevice != null ? fragment.currentDevice.accountId : null, null, kind);
    }

    public AccountResultCallback(Fragment fragment, String accountId, ContactLoader next, byte kind) {
        this.fragment = fragment;
        this.accountId = accountId;
        this.next = next;
        this.kind = kind;
    }

    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult authResult) {
        Context context = fragment.requireContext();
        AccountKey stored = BiometricHelper.findCredential(context, accountId);
        byte[] key;
        try {
            key = authResult.getCryptoObject().getCipher().doFinal(stored.key);
        } catch (Exception e) {
            Log.w(BiometricHelper.TAG, "Can't unlock the account key", e);
            if (kind == 1) {
                next.apply(null);
            }
            return;
        }
        if (kind == 1) {
            next.apply(key);
            return;
        }
        DeviceSettingsFragment settings = (DeviceSettingsFragment) fragment;
        settings.getPresenter().exportAccount(
                new File(context.getCacheDir(), settings.pendingName), "key", Base64.encodeBase64String(key));
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        Log.w(BiometricHelper.TAG, "Authentication error " + errorCode + ": " + errString);
        if (kind == 1) {
            next.apply(null);
        }
    }
}
