/*
 * A contact as a list row shows it: id is the contact's address, the display name is the title of
 * what is shown for it (its FilterResult), and presence its presence status.
 */
package unnamed;

public final class ContactModel implements ContactDisplay {
    public final FilterResult result;
    public final String id;
    public final Options presence;

    public ContactModel(FilterResult result) {
        this.result = result;
        this.id = result.contact.uri.getRawUriString();
        this.presence = result.status;
    }

    public String getDisplayName() {
        return result.getTitle();
    }

    @Override
    public String displayName() {
        return getDisplayName();
    }
}
