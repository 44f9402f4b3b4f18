/*
 * The row holder of a chip list (ItemAdapter2's second mode), made from the row's views held by
 * a TaggedDelegate (variant 5): binding.first is the row's LinearLayout and binding.second its
 * Chip.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ChipHolder extends RecyclerView.ViewHolder {
    public final ContactBinding binding;

    public ChipHolder(TaggedDelegate views) {
        super((View) views.primary);
        this.binding = new ContactBinding(views.primary, views.secondary);
    }
}
