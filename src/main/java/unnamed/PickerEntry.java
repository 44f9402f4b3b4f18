/*
 * A row of the contact picker: the contact and the addresses (uris) picking it selects.
 */
package unnamed;

import java.util.Collection;

public final class PickerEntry {
    public final PickerContact contact;
    public final Collection<String> uris;

    public PickerEntry(PickerContact contact, Collection<String> uris) {
        this.contact = contact;
        this.uris = uris;
    }
}
