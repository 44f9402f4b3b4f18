/*
 * What is shown for a contact: the contact model, its current profile, its registered name and
 * its presence status.
 */
package unnamed;

public final class FilterResult {
    public final FilterState contact;
    public final EmptyResults profile;
    public final String registeredName;
    public final Options status;
    /** The list entry this result is shown in. */
    public ResultEntry entry;

    public FilterResult(FilterState contact, EmptyResults profile, String registeredName, Options status) {
        this.contact = contact;
        this.profile = profile;
        this.registeredName = registeredName;
        this.status = status;
    }

    /** The profile's name when it has a non-empty one, else the subtitle. */
    public String getTitle() {
        String name = profile != null ? profile.name : null;
        return name != null && !name.isEmpty() ? name : getSubtitle();
    }

    /** The registered name when there is one, else the contact's address. */
    public String getSubtitle() {
        return registeredName != null && !registeredName.isEmpty() ? registeredName : contact.uri.getRawUriString();
    }
}
