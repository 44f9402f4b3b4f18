/*
 * The titles of the tabs of owner's account pager: tab 0 creates an account, tab 1 links one;
 * tab i shows TITLE_IDS[i].
 */
package unnamed;

import androidx.fragment.app.Fragment;

import cx.ring.R;

public final class TabTitles {
    public static final int[] TITLE_IDS = {R.string.create_account_button_title, R.string.import_account_button_title};

    public final Fragment owner;

    public TabTitles(Fragment owner) {
        this.owner = owner;
    }
}
