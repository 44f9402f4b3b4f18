/*
 * Owner of a named preferences store; the name is also the file its values are kept in.
 */
package unnamed;

public final class AccountProvider {
    public final String name;
    /** The provider's preferences; their store publishes the stored values. */
    public final Preferences preferences = new Preferences(new PreferenceStore());

    public AccountProvider(String name) {
        this.name = name;
    }

    /** Holder of a preferences store. */
    public static final class Preferences {
        public final Object store;

        public Preferences(Object store) {
            this.store = store;
        }
    }
}
