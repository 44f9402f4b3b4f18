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

    public FilterResult(FilterState contact, EmptyResults profile, String registeredName, Options status) {
        this.contact = contact;
        this.profile = profile;
        this.registeredName = registeredName;
        this.status = status;
    }
}
