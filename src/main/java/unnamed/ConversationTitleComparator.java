/*
 * Orders the rows of the conversation picker (ConversationGroup) by their conversation's title,
 * compared with the collator so the order follows the user's locale; a missing title counts as
 * empty. kind is the caller's mode (0, the only one used).
 */
package unnamed;

import java.text.Collator;

public final class ConversationTitleComparator implements Scorer {
    public final Collator collator;
    public final byte kind;

    public ConversationTitleComparator(Collator collator, byte kind) {
        this.collator = collator;
        this.kind = kind;
    }

    @Override
    public Object score(Object a, Object b) {
        String title = ((ConversationGroup) a).item.title;
        String otherTitle = ((ConversationGroup) b).item.title;
        return collator.compare(title == null ? "" : title, otherTitle == null ? "" : otherTitle);
    }
}
