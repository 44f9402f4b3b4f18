/*
 * Views of a list item that shows a duration chip.
 */
package unnamed;

import android.view.View;

public final class ItemBinding {
    public final View root;
    public final View durationChip;

    public ItemBinding(View root, View durationChip) {
        this.root = root;
        this.durationChip = durationChip;
    }
}
