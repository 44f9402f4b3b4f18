/*
 * Which row of the TV search screen a contact card belongs to.
 */
package unnamed;

public enum CardType {
    SEARCH_RESULT,
    CONTACT_ONLINE,
    CONTACT_WITH_USERNAME
}
