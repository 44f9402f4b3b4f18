/*
 * The account keys kept for biometric unlock: each account's key, Base64 encoded together with the
 * name of the keystore key that protects it and its IV, in the preferences "biometric_" + account id.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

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
}
