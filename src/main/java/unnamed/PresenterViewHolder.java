/*
 * The view holder a leanback presenter binds an item to.
 */
package unnamed;

import android.view.View;

import androidx.leanback.widget.Presenter;

public class PresenterViewHolder extends Presenter.ViewHolder {
    public PresenterViewHolder(View view) {
        super(view);
    }
}
