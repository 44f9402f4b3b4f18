/*
 * What a contact event of a conversation records: ADDED when the contact was added.
 */
package unnamed;

public enum ContactEventType {
    ADDED
}
