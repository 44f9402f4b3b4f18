/*
 * The crypto object an authentication is bound to: at most one of a cipher, a signature, a MAC or
 * an identity credential is set.
 */
package unnamed;

import android.security.identity.IdentityCredential;

import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;

public final class CryptoHolder {
    public Cipher cipher;
    public Signature signature;
    public Mac mac;
    public IdentityCredential identityCredential;
}
