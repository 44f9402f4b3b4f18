/*
 * Loading of a contact's data: the tag their log lines go under.
 */
package unnamed;

public final class ContactDataLoader {
    public static final String TAG = "ContactDataLoader";

    private ContactDataLoader() {
    }
}
