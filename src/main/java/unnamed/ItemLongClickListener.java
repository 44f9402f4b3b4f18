/*
 * Long-press listener of list rows; kind picks what a long press does and first (and second) are
 * what it acts on. Kind 2: a conversation row (second, a ConversationModel) shows its actions
 * through the list's ConversationListListener (first).
 */
package unnamed;

import android.view.View;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final Object first;
    public final Object second;
    public final byte kind;

    public ItemLongClickListener(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (kind) {
            default:
                ((ConversationListListener) first).showChoiceDialog((ConversationModel) second);
                return true;
        }
    }
}
