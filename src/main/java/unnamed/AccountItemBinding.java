/*
 * The views of one account row in the account list (ItemListAdapter2): the row, the
 * account's avatar, its title, the subtitle under it and the account's status.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class AccountItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView avatar;
    public final TextView title;
    public final TextView subtitle;
    public final TextView status;

    public AccountItemBinding(ConstraintLayout root, ImageView avatar, TextView title, TextView subtitle, TextView status) {
        this.root = root;
        this.avatar = avatar;
        this.title = title;
        this.subtitle = subtitle;
        this.status = status;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
