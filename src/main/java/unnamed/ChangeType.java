/*
 * What happened to an interaction of a conversation, as published with it: REMOVE when it was
 * taken out of the history.
 */
package unnamed;

public enum ChangeType {
    REMOVE
}
