/*
 * A click on the row at position of a list; kind 0 (the only one) hands the position to the
 * ListSheetFragment showing the list.
 */
package unnamed;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    public final Object target;
    public final int position;
    public final byte kind;

    public PositionClickListener(Object target, int position, byte kind) {
        this.target = target;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ((ListSheetFragment) target).onItemClicked(position);
    }
}
