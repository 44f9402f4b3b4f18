/*
 * Outcome of the biometric prompt that unlocks the account key kept for biometric unlock
 * (BiometricHelper.authenticate) on the device settings screen (fragment). Kind 2, the backup
 * action: the unlocked key (the archive password) exports the account's archive as the backup row
 * does (DeviceSettingsViewModel.exportAccount), and the user is asked where to save it. An error
 * only logs.
 */
package unnamed;

import android.content.Context;
import android.hardware.biometrics.BiometricPrompt;
import android.util.Log;

import java.io.File;
import java.nio.charset.StandardCharsets;

public final class AccountResultCallback extends BiometricPrompt.AuthenticationCallback {
    public final DeviceSettingsFragment fragment;
    public final byte kind;

    public AccountResultCallback(DeviceSettingsFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult authResult) {
        DeviceAccount account = fragment.currentDevice;
        if (account == null) {
            return;
        }
        Context context = fragment.requireContext();
        AccountKey stored = BiometricHelper.findCredential(context, account.accountId);
        try {
            String password = new String(authResult.getCryptoObject().getCipher().doFinal(stored.key), StandardCharsets.UTF_8);
            ((DeviceSettingsViewModel) fragment.getPresenter()).exportAccount(
                    new File(context.getCacheDir(), fragment.pendingName), "password", password);
        } catch (Exception e) {
            Log.w(BiometricHelper.TAG, "Can't unlock the account key", e);
        }
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        Log.w(BiometricHelper.TAG, "Authentication error " + errorCode + ": " + errString);
    }
}
