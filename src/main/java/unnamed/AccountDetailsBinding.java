/*
 * The views of the account details screen: the contact list and the layout shown when it is empty.
 */
package unnamed;

import android.view.View;

public final class AccountDetailsBinding {
    public final View root;
    public final View recyclerView;
    public final View emptyLayout;
    /** The account name and avatar views of the header; null when the layout has none. */
    public View nameView;
    public View avatarView;

    public AccountDetailsBinding(View root, View recyclerView, View emptyLayout) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
    }
}
