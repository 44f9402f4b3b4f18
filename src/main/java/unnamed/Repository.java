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
    /** Where names are looked up. */
    public AccountService service;

    /** The values of the entry named key, as a list of their own (nothing reads entries back by name). */
    public java.util.List update(String key, java.util.Collection values) {
        return new java.util.ArrayList(values);
    }

    /** Ready once a check came back for the name and found it can be registered. */
    public boolean isReady() {
        return pending && valid;
    }
}
