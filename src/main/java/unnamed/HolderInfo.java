/*
 * The bounds of an item's view recorded before or after a layout pass.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public class HolderInfo extends RecyclerView.ItemAnimator.ItemHolderInfo {
}
