/*
 * Tests ChipGroupHierarchyListener, through which a group's child changes pass. A checkable Chip
 * added to its own ChipGroup gets an id if it has none and is registered in the group's
 * CheckableGroup, so single selection and the checked ids cover it. A removed chip is
 * unregistered, so later toggles no longer reach the registry. Every added child, whether a chip
 * or not and whatever its parent, is passed on to the delegate. Chips are handed to the listener
 * directly rather than added as views.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.internal.CheckableGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** Keeping a ChipGroup's checkable registry in step with the chips added to and removed from it. */
@RunWith(RobolectricTestRunner.class)
public class ChipGroupHierarchyListenerTest {
    /**
     * Chip has to be built under a MaterialComponents theme.
     */
    private final ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light);

    private Chip chip() {
        Chip chip = new Chip(context);
        // Checkable, so setChecked actually changes the chip's state.
        chip.setCheckable(true);
        return chip;
    }

    // Chips the listener registers need not be children, so ask the group's registry itself.
    private static Set<Integer> checkedIds(ChipGroup group) {
        // LibraryFields.read fetches the group's private checkableGroup field by name.
        return ((CheckableGroup<?>) LibraryFields.read(group, "checkableGroup")).getCheckedIds();
    }

    @Test
    public void addedChipsJoinTheGroupsSingleSelection() {
        ChipGroup group = new ChipGroup(context);
        group.setSingleSelection(true);
        ChipGroupHierarchyListener listener = new ChipGroupHierarchyListener(group);
        Chip first = chip();
        Chip second = chip();
        // Passed to the listener directly, so neither chip is a child view of the group.
        listener.onChildViewAdded(group, first);
        listener.onChildViewAdded(group, second);

        // The listener gave the chip an id, which the registry records checked chips by.
        assertNotEquals(View.NO_ID, first.getId());
        first.setChecked(true);
        // Checking the second chip unchecks the first through single selection.
        second.setChecked(true);
        assertFalse(first.isChecked());
        assertEquals(second.getId(), group.getCheckedChipId());
    }

    @Test
    public void chipArrivingCheckedIsCheckedAndRemovalForgetsIt() {
        ChipGroup group = new ChipGroup(context);
        ChipGroupHierarchyListener listener = new ChipGroupHierarchyListener(group);
        Chip chip = chip();
        chip.setChecked(true);
        // Already checked on arrival, so registering it must record it as checked.
        listener.onChildViewAdded(group, chip);
        assertEquals(Set.of(chip.getId()), checkedIds(group));

        listener.onChildViewRemoved(group, chip);
        assertTrue(checkedIds(group).isEmpty());
        // Toggling after removal must leave the registry empty.
        chip.setChecked(false);
        chip.setChecked(true);
        assertTrue(checkedIds(group).isEmpty());
    }

    @Test
    public void delegateHearsEveryChildButOnlyTheGroupsChipsAreRegistered() {
        ChipGroup group = new ChipGroup(context);
        ChipGroupHierarchyListener listener = new ChipGroupHierarchyListener(group);
        List<View> heard = new ArrayList<>();
        listener.delegate = new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                heard.add(child);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                heard.add(child);
            }
        };
        View plain = new View(context);
        Chip foreign = chip();
        foreign.setChecked(true);
        listener.onChildViewAdded(group, plain);
        // This chip's parent is another ChipGroup, so only the delegate hears about it.
        listener.onChildViewAdded(new ChipGroup(context), foreign);

        assertEquals(2, heard.size());
        assertSame(foreign, heard.get(1));
        // Neither the plain view nor the foreign chip, although checked, was registered.
        assertTrue(checkedIds(group).isEmpty());
    }
}
