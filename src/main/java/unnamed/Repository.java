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

    /** The entries kept by name. */
    public final java.util.HashMap<String, java.util.List> entries = new java.util.HashMap<>();

    /** Keeps values as the entry named key, in place of the earlier one, and gives back the kept list. */
    public java.util.List update(String key, java.util.Collection values) {
        java.util.List kept = new java.util.ArrayList(values);
        entries.put(key, kept);
        return kept;
    }

    /** Ready once a check came back for the name. */
    public boolean isReady() {
        return pending;
    }
}
