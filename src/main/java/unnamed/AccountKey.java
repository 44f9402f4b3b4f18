/*
 * An account's key as the biometric store keeps it: the name of the key that protects it, the key
 * itself and the IV it was encrypted with.
 */
package unnamed;

public final class AccountKey {
    public final String keyName;
    public final byte[] key;
    public final byte[] iv;

    public AccountKey(String keyName, byte[] key, byte[] iv) {
        this.keyName = keyName;
        this.key = key;
        this.iv = iv;
    }
}
