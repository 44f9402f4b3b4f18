/*
 * The header rows of the conversation list: the public directory's results, the conversations,
 * or neither.
 */
package unnamed;

public enum SectionType {
    None,
    PublicDirectory,
    Conversations
}
