/*
 * Shows an action of a TV details screen as an image card: its label as the title and its icon as
 * the image.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.leanback.widget.Action;
import androidx.leanback.widget.ImageCardView;
import androidx.leanback.widget.Presenter;

public class CardPresenter extends Presenter {
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        ImageCardView card = new ImageCardView(parent.getContext());
        card.setFocusable(true);
        card.setFocusableInTouchMode(true);
        return new ViewHolder(card);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        ImageCardView card = (ImageCardView) viewHolder.view;
        if (item instanceof Action) {
            Action action = (Action) item;
            card.setTitleText(action.getLabel1());
            card.setMainImage(action.getIcon());
        }
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
        ImageCardView card = (ImageCardView) viewHolder.view;
        card.setMainImage(null);
    }
}
