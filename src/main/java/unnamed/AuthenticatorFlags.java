/*
 * Authenticator bits of a prompt: 15 is a strong biometric, 255 a weak one, 32768 the device
 * credential (PIN, pattern or password).
 */
package unnamed;

public final class AuthenticatorFlags {
    public static final int BIOMETRIC_STRONG = 15;
    public static final int BIOMETRIC_WEAK = 255;
    public static final int DEVICE_CREDENTIAL = 32768;

    private AuthenticatorFlags() {
    }

    /**
     * The prompt's own bits when it gives any. Otherwise a strong biometric when a crypto object is
     * bound (a weak one cannot unlock keys), else a weak one, plus the device credential when the
     * prompt allows it.
     */
    public static int resolve(PromptSettings promptInfo, CryptoHolder crypto) {
        if (promptInfo.allowedAuthenticators != 0) {
            return promptInfo.allowedAuthenticators;
        }
        int authenticators = crypto != null ? BIOMETRIC_STRONG : BIOMETRIC_WEAK;
        return promptInfo.deviceCredentialAllowed ? authenticators | DEVICE_CREDENTIAL : authenticators;
    }

    public static boolean allowsDeviceCredential(int authenticators) {
        return (authenticators & DEVICE_CREDENTIAL) != 0;
    }
}
