/*
 * Biometric prompt callback of a DeviceSettingsFragment's RenameDeviceTask (the fragment's
 * renameTask) for the account id: on success the account key (the daemon's key for the new
 * password) is encrypted with the unlocked cipher and kept with the key name and IV in the
 * preferences BiometricHelper reads
 * ("biometric_" + account id), and the account's backup rows are shown again; the task's result
 * gets the AccountKey, or null on error or failure.
 * kind is kept for the caller's code (0: device settings).
 */
package unnamed;

import android.hardware.biometrics.BiometricPrompt;
import android.util.Log;

import ezvcard.util.org.apache.commons.codec.binary.Base64;


public final class PasswordResultCallback extends BiometricPrompt.AuthenticationCallback {
    public final DeviceSettingsFragment fragment;
    public final String accountId;
    public final byte kind;

    public PasswordResultCallback(DeviceSettingsFragment fragment, String accountId, byte kind) {
        this.fragment = fragment;
        this.accountId = accountId;
        this.kind = kind;
    }

    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult authResult) {
        RenameDeviceTask task = fragment.renameTask;
        if (task == null) {
            return;
        }
        try {
            BiometricPrompt.CryptoObject crypto = authResult.getCryptoObject();
            // The account key the daemon derives from the password (TaskRunner kind 1) is kept.
            byte[] accountKey = (byte[]) new TaskRunner((byte) 1, task.password, accountId).call();
            byte[] encrypted = (crypto != null && crypto.getCipher() != null ? crypto.getCipher() : task.cipher)
                    .doFinal(accountKey);
            task.context.getSharedPreferences("biometric_".concat(accountId), 0).edit()
                    .putString("keyName", task.keyName)
                    .putString("key", Base64.encodeBase64String(encrypted))
                    .putString("iv", Base64.encodeBase64String(task.iv)).apply();
            task.result.complete(new AccountKey(task.keyName, encrypted, task.iv));
            // The account's backup rows now read as with a key kept.
            androidx.fragment.app.Fragment details = fragment.getChildFragmentManager().findFragmentByTag(AccountDetailsFragment2.TAG);
            if (details != null && fragment.currentDevice != null) {
                new DispatchHolder(details, (byte) 4).accept(fragment.currentDevice);
            }
        } catch (Exception e) {
            new DispatchHolder(task, (byte) 18).accept(e);
        }
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        Log.w(BiometricHelper.TAG, "Authentication error " + errorCode + ": " + errString);
        RenameDeviceTask task = fragment.renameTask;
        if (task != null) {
            task.result.complete(null);
        }
    }
}
