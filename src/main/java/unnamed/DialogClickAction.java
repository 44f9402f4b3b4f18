/*
 * Click listener of an ItemsFragment's list dialog: the clicked position picks the item, which goes
 * to the handler together with the fragment.
 */
package unnamed;

import android.content.DialogInterface;

import java.util.List;

public final class DialogClickAction implements DialogInterface.OnClickListener {
    public final List items;
    public final ItemsFragment fragment;
    public final ItemActionHandler handler;
    public final int kind;

    public DialogClickAction(List items, ItemsFragment fragment, ItemActionHandler handler, int kind) {
        this.items = items;
        this.fragment = fragment;
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        handler.onItemSelected(fragment, items.get(which));
    }
}
