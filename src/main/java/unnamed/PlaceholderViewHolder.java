/*
 * View holder with no behavior beyond BaseViewHolder; FLAGS is always zero.
 */
package unnamed;

import android.view.View;

public final class PlaceholderViewHolder extends BaseViewHolder {
    public static final int FLAGS = 0;

    public PlaceholderViewHolder(View view) {
        super(view);
    }
}
