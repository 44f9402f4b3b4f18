/*
 * View holder with no behavior beyond leanback's Presenter.ViewHolder; FLAGS is always zero.
 */
package unnamed;

import android.view.View;

import androidx.leanback.widget.Presenter;

public final class PlaceholderViewHolder extends Presenter.ViewHolder {
    public static final int FLAGS = 0;

    public PlaceholderViewHolder(View view) {
        super(view);
    }
}
