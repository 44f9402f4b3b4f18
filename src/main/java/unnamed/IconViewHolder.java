/*
 * Holder of the logo view of a details row (RecyclerDelegate kind 0): it knows the presenter and
 * the row holder it belongs to, and whether its view wraps its content on both axes, in which case
 * binding sizes it to the drawable.
 */
package unnamed;

import android.view.View;

import androidx.leanback.widget.Presenter;

public final class IconViewHolder extends Presenter.ViewHolder {
    public OverviewRowPresenter presenter;
    public GridRowHolder rowHolder;
    public boolean wrapContent;

    public IconViewHolder(View view) {
        super(view);
    }
}
