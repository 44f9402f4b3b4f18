/*
 * What a biometric prompt shows and accepts: its title, the text of its negative button, the
 * authenticator bits it allows (0 when not given) and whether the device credential may stand in.
 */
package unnamed;

public final class PromptSettings {
    public final CharSequence title;
    public final CharSequence negativeButtonText;
    public final int allowedAuthenticators;
    public final boolean deviceCredentialAllowed;

    public PromptSettings(CharSequence title, CharSequence negativeButtonText, int allowedAuthenticators,
            boolean deviceCredentialAllowed) {
        this.title = title;
        this.negativeButtonText = negativeButtonText;
        this.allowedAuthenticators = allowedAuthenticators;
        this.deviceCredentialAllowed = deviceCredentialAllowed;
    }
}
