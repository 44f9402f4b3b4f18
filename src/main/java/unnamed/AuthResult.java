/*
 * The outcome of a successful biometric authentication: the crypto object it unlocked, if any.
 */
package unnamed;

public final class AuthResult {
    public final CryptoHolder cryptoObject;

    public AuthResult(CryptoHolder cryptoObject) {
        this.cryptoObject = cryptoObject;
    }
}
