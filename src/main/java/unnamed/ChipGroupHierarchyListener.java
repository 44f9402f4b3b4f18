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

import java.util.HashMap;
import java.util.HashSet;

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
            ChipGroupState chipGroupState = chipGroup.d0;
            Chip chip = (Chip) child;

            ((HashMap) chipGroupState.checkables).put(chip.getId(), chip);
            // A chip that arrives already checked is passed to the group state's check method at
            // once, before the listener is attached.
            if (chip.isChecked()) {
                chipGroupState.check(chip);
            }
            chip.setInternalOnCheckedChangeListener(new DispatchHolder(chipGroupState, (byte) 29));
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
            ChipGroupState chipGroupState = chipGroup.d0;
            Chip chip = (Chip) child;
            // The listener is detached first, so a removed chip no longer reports check changes to
            // the group state.
            chip.setInternalOnCheckedChangeListener(null);

            ((HashMap) chipGroupState.checkables).remove(Integer.valueOf(chip.getId()));

            ((HashSet) chipGroupState.checkedIds).remove(chip.getId());
        }
        if (delegate != null) {
            delegate.onChildViewRemoved(parent, child);
        }
    }
}
