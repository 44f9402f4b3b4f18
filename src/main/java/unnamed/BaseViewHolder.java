/*
 * Base presenter for item views. Subclasses create and bind the holders. A detached view has its
 * running animations cancelled, and a recycled card has its content cleared. get() looks up the
 * ItemAlignmentFacet entry in the optional cache and returns null when no cache is set.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.ImageCardView;
import androidx.leanback.widget.ItemAlignmentFacet;
import androidx.leanback.widget.Presenter;

public abstract class BaseViewHolder implements ViewHolderProvider {
	public MenuItemCache cache;

	/**
	 * Walks the tree, cancelling property animations while views still report transient state. The
	 * child loop stops early once the parent no longer reports it.
	 */
	public static void cancelTransientAnimations(View view) {
		if (view == null) return;
		if (view.hasTransientState()) {
			view.animate().cancel();

			if (view instanceof ViewGroup) {
				ViewGroup vg = ((ViewGroup) view);
				int childCount = vg.getChildCount();
				for (int i = 0; i < childCount && view.hasTransientState(); i++) {
					cancelTransientAnimations(vg.getChildAt(i));
				}
			}
		}
	}

	public abstract void bindViewHolder(Presenter.ViewHolder viewHolder, Object obj);

	public abstract Presenter.ViewHolder createViewHolder(ViewGroup viewGroup);

	@Override
	public final Object get() {
		MenuItemCache cache = this.cache;
		return cache != null ? cache.get(ItemAlignmentFacet.class) : null;
	}

	public void onViewAttached(Presenter.ViewHolder viewHolder) {
	}

	public void onViewDetached(Presenter.ViewHolder viewHolder) {
		cancelTransientAnimations(viewHolder.view);
	}

	/**
	 * Expects a CardItemHolder whose view is an ImageCardView; any other holder throws
	 * ClassCastException.
	 */
	public void onViewRecycled(Presenter.ViewHolder viewHolder) {
		View view = viewHolder.view;
		ImageCardView cardView = (ImageCardView) view;
		((CardItemHolder) viewHolder).content.clear();
	}
}
