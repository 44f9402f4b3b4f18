/*
 * Keeps a ChipGroup's checkable registry in step with its direct Chip children. An added chip gets
 * an id if it has none, is registered under that id, is marked checked if it already is, and
 * receives the internal checked-change listener; removal undoes each step. The delegate is then
 * called for every child, chip or not.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.internal.CheckableGroup;

public final class ChipGroupHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    public final ChipGroup chipGroup;
    public ViewGroup.OnHierarchyChangeListener delegate;

    public ChipGroupHierarchyListener(ChipGroup chipGroup) {
        this.chipGroup = chipGroup;
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        if (parent == chipGroup && child instanceof Chip) {
            // Registration is keyed by view id, so a chip without one needs a generated id before
            // it can go into the map.
            if (child.getId() == View.NO_ID) {
                child.setId(View.generateViewId());
            }
            CheckableGroup<Chip> chipGroupState = (CheckableGroup<Chip>) LibraryFields.read(chipGroup, "checkableGroup");
            Chip chip = (Chip) child;

            // A chip that arrives already checked is passed to the group state's check method at
            // once, before the listener is attached.
            chipGroupState.addCheckable(chip);
        }
        // The delegate runs after the group's own bookkeeping, for any parent, including children
        // that are not chips.
        if (delegate != null) {
            delegate.onChildViewAdded(parent, child);
        }
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        if (parent == chipGroup && child instanceof Chip) {
            CheckableGroup<Chip> chipGroupState = (CheckableGroup<Chip>) LibraryFields.read(chipGroup, "checkableGroup");
            Chip chip = (Chip) child;
            // The listener is detached first, so a removed chip no longer reports check changes to
            // the group state.
            chipGroupState.removeCheckable(chip);
        }
        if (delegate != null) {
            delegate.onChildViewRemoved(parent, child);
        }
    }
}
