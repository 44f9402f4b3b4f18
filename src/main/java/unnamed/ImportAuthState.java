/*
 * Import: the other device's account is known and the user confirms it, with its password when
 * needPassword is set; errorType says why an earlier try failed (null when none did).
 */
package unnamed;

public final class ImportAuthState extends ImportUiState {
    public final boolean needPassword;
    public final String id;
    public final String registeredName;
    public final AuthErrorType errorType;

    public ImportAuthState(boolean needPassword, String id, String registeredName, AuthErrorType errorType) {
        this.needPassword = needPassword;
        this.id = id;
        this.registeredName = registeredName;
        this.errorType = errorType;
    }

    @Override
    public String toString() {
        return "Auth(" + needPassword + ", " + id + ", " + registeredName + ", " + errorType + ")";
    }
}
