/*
 * Wraps an identity credential in the framework BiometricPrompt.CryptoObject (API 30).
 */
package unnamed;

import android.hardware.biometrics.BiometricPrompt;
import android.security.identity.IdentityCredential;

public final class IdentityCryptoObjects {
    private IdentityCryptoObjects() {
    }

    public static BiometricPrompt.CryptoObject fromIdentityCredential(IdentityCredential identityCredential) {
        return new BiometricPrompt.CryptoObject(identityCredential);
    }
}
