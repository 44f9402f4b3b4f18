/*
 * Outcome of the biometric prompt that unlocks the account key kept for biometric unlock
 * (BiometricHelper.authenticate) on the device settings screen (fragment). Kind 2, the backup
 * action: the unlocked key (the archive password) exports the account's archive to a file named
 * pendingName in the cache, and the user is asked where to save it; the screen's cameraLauncher
 * copies the file (photoFile) there. An error or a failed export only logs.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.hardware.biometrics.BiometricPrompt;
import android.util.Log;

import net.valdedor.daemon.JamiService;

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
            File archive = new File(context.getCacheDir(), fragment.pendingName);
            if (!JamiService.exportToFile(account.accountId, archive.getAbsolutePath(), "", password)) {
                Log.w(BiometricHelper.TAG, "Export failed for " + account.accountId);
                return;
            }
            fragment.photoFile = archive;
            fragment.cameraLauncher.launch(new Intent(Intent.ACTION_CREATE_DOCUMENT)
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .setType("*/*")
                    .putExtra(Intent.EXTRA_TITLE, fragment.pendingName));
        } catch (Exception e) {
            Log.w(BiometricHelper.TAG, "Can't unlock the account key", e);
        }
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        Log.w(BiometricHelper.TAG, "Authentication error " + errorCode + ": " + errString);
    }
}
