/*
 * One-shot layout listener that tints the RecyclerView's child at the stored position with a
 * colour resource from the holder's context once the view next lays out. It unregisters itself
 * before anything else, so it fires only once even when no layout manager or child is found.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import cx.ring.R;

public final class HighlightOnLayoutListener implements View.OnLayoutChangeListener {
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final int position;
    public final ExportPresenter holder;

    public HighlightOnLayoutListener(androidx.recyclerview.widget.RecyclerView recyclerView, int position, ExportPresenter holder) {
        this.recyclerView = recyclerView;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        view.getClass();
        androidx.recyclerview.widget.RecyclerView recyclerView = this.recyclerView;
        view.removeOnLayoutChangeListener(this);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        // If there is no layout manager, or it yields no view for the position, nothing is tinted.
        if (layoutManager != null) {
            View child = layoutManager.findViewByPosition(this.position);
            if (child != null) {
                child.setBackgroundColor(this.holder.requireContext().getColor(R.color.conversation_highlight));
            }
        }
    }
}
