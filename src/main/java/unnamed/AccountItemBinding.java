/*
 * The views of one account row in the account spinner (AccountSpinnerAdapter): the row, the
 * account's avatar, its title and the subtitle under it.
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

    public AccountItemBinding(ConstraintLayout root, ImageView avatar, TextView title, TextView subtitle) {
        this.root = root;
        this.avatar = avatar;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
