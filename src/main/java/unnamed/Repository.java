/*
 * Presenter of the username step of account creation. pending is set once a check came back,
 * valid says whether the last name checked can be registered, and username is the account being
 * created (null when none). isReady tells whether the step can go on.
 */
package unnamed;

public class Repository extends LifecycleManager {
    public boolean pending;
    public boolean valid;
    public AccountCreation username;

    /** Ready once a check came back for the name. */
    public boolean isReady() {
        return pending;
    }
}
