/*
 * What a sign-in client is set up with: the session it belongs to and the package of the client
 * that asks, which may differ from the package that runs it.
 */
package unnamed;

public final class SignInSettings {
    public final Integer sessionId;
    public final String packageName;

    public SignInSettings(Integer sessionId, String packageName) {
        this.sessionId = sessionId;
        this.packageName = packageName;
    }
}
