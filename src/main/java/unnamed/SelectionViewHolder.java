/*
 * Model item created from a ManagerContext; the constructor sets none of its own fields, so they
 * all start null.
 */
package unnamed;

import java.util.ArrayList;

public final class SelectionViewHolder extends AbstractModelItem {

    public Object result;
    public AvatarDrawable adapter;
    public ArrayList items;
    public ViewHolderBinding holder;
    public SelectionListener listener;


    public SelectionViewHolder(ManagerContext managerContext) {
        super(managerContext);
    }
}
