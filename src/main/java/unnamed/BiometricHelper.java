/*
 * The account keys kept for biometric unlock: each account's key, Base64 encoded together with the
 * name of the keystore key that protects it and its IV, in the preferences "biometric_" + account id.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.biometrics.BiometricPrompt;
import android.os.CancellationSignal;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.security.Key;
import java.security.KeyStore;
import java.util.concurrent.Executor;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;

import ezvcard.util.org.apache.commons.codec.binary.Base64;

public final class BiometricHelper {
    public static final String TAG = "BiometricHelper";

    private BiometricHelper() {
    }

    /** The stored key of the account, or null when none (or only part of one) is stored. */
    public static AccountKey findCredential(Context context, String accountId) {
        SharedPreferences preferences = context.getSharedPreferences("biometric_".concat(accountId), 0);
        String keyName = preferences.getString("keyName", null);
        String key = preferences.getString("key", null);
        String iv = preferences.getString("iv", null);
        if (keyName == null || key == null || iv == null) {
            return null;
        }
        return new AccountKey(keyName, Base64.decodeBase64(key), Base64.decodeBase64(iv));
    }

    /**
     * Shows the biometric prompt (titled title) that unlocks the account's stored key: the prompt's
     * crypto object carries a cipher ready to decrypt it, and callback gets the outcome. When no key
     * is stored, or its keystore key can't be used, callback gets an error instead.
     */
    public static void authenticate(Fragment fragment, DeviceAccount account, CharSequence title, BiometricPrompt.AuthenticationCallback callback) {
        Context context = fragment.requireContext();
        Executor executor = ContextCompat.getMainExecutor(context);
        AccountKey stored = findCredential(context, account.accountId);
        Cipher cipher;
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            Key key = keyStore.getKey(stored.keyName, null);
            cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, stored.iv));
        } catch (Exception e) {
            callback.onAuthenticationError(BiometricPrompt.BIOMETRIC_ERROR_UNABLE_TO_PROCESS, String.valueOf(e.getMessage()));
            return;
        }
        new BiometricPrompt.Builder(context)
                .setTitle(title)
                .setNegativeButton(context.getString(android.R.string.cancel), executor, (dialog, which) -> callback.onAuthenticationError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, context.getString(android.R.string.cancel)))
                .build()
                .authenticate(new BiometricPrompt.CryptoObject(cipher), new CancellationSignal(), executor, callback);
    }
}
