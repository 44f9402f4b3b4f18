/*
 * Wraps a cipher, signature or MAC in the framework BiometricPrompt.CryptoObject (API 28).
 */
package unnamed;

import android.hardware.biometrics.BiometricPrompt;

import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;

public final class CryptoObjects {
    /**
     * Private, so the class is only used through its static factories.
     */
    private CryptoObjects() {
    }

    /**
     * The prompt's authentication result hands this same object back, so the caller takes the
     * cipher from it after the user authenticates.
     */
    public static BiometricPrompt.CryptoObject fromCipher(Cipher cipher) {
        return new BiometricPrompt.CryptoObject(cipher);
    }

    /**
     * Same wrapping, for a signature.
     */
    public static BiometricPrompt.CryptoObject fromSignature(Signature signature) {
        return new BiometricPrompt.CryptoObject(signature);
    }

    /**
     * Same wrapping, for a MAC.
     */
    public static BiometricPrompt.CryptoObject fromMac(Mac mac) {
        return new BiometricPrompt.CryptoObject(mac);
    }
}
