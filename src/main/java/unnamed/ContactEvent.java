/*
 * An interaction recording a change to a contact of a conversation (event), such as the contact
 * being added when a conversation request was accepted.
 */
package unnamed;

import net.valdedor.model.interaction.Interaction;

public final class ContactEvent extends Interaction {
    public ContactEventType event;
}
