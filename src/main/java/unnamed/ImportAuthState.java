/*
 * Import: the other device's account is known and the user confirms it, with its password when
 * needPassword is set; error says why an earlier try failed (null when none did), and errorType
 * is how the TV wizard's step reads it: a wrong password, or any other failure as the network's.
 */
package unnamed;

public final class ImportAuthState extends ImportUiState {
    public final boolean needPassword;
    public final String id;
    public final String registeredName;
    public final AuthError error;
    public final AuthErrorType errorType;

    public ImportAuthState(boolean needPassword, String id, String registeredName, AuthError error) {
        this.needPassword = needPassword;
        this.id = id;
        this.registeredName = registeredName;
        this.error = error;
        this.errorType = error == null ? null : error == AuthError.BAD_PASSWORD ? AuthErrorType.AUTHENTICATION : AuthErrorType.NETWORK;
    }

    @Override
    public String toString() {
        return "Auth(" + needPassword + ", " + id + ", " + registeredName + ", " + error + ")";
    }
}
