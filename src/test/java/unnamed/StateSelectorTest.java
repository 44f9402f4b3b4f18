/*
 * StateSelector maps arrays of Android state attribute ids to CornerSize values, and select
 * returns the value of the earliest added entry that matches the given state set.
 * StateSet.WILD_CARD matches any set, and a negated id requires that state to be absent. When no
 * entry matches, the first entry is returned.
 */
package unnamed;

import static org.junit.Assert.assertSame;

import android.util.StateSet;

import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerSize;

import org.junit.Test;

public class StateSelectorTest {
    private static final int PRESSED = android.R.attr.state_pressed;
    private static final int CHECKED = android.R.attr.state_checked;
    private static final int FOCUSED = android.R.attr.state_focused;

    @Test
    public void selectTakesTheEarliestMatchingEntry() {
        CornerSize pressed = new AbsoluteCornerSize(8);
        CornerSize checked = new AbsoluteCornerSize(12);
        CornerSize wild = new AbsoluteCornerSize(4);
        StateSelector selector = new StateSelector();
        selector.addState(new int[] {PRESSED}, pressed);
        selector.addState(new int[] {CHECKED}, checked);
        selector.addState(StateSet.WILD_CARD, wild);

        // CHECKED alone misses the PRESSED entry and hits the second one.
        assertSame(checked, selector.select(new int[] {CHECKED}));
        // Both entries match a set holding CHECKED and PRESSED, and the earlier PRESSED entry wins
        // whatever the order inside the set.
        assertSame(pressed, selector.select(new int[] {CHECKED, PRESSED}));
        // FOCUSED matches neither named entry, so the wildcard answers.
        assertSame(wild, selector.select(new int[] {FOCUSED}));
    }

    @Test
    public void withoutAMatchTheFirstEntryAnswersAndArraysGrowPastTen() {
        CornerSize first = new AbsoluteCornerSize(1);
        CornerSize notPressed = new AbsoluteCornerSize(2);
        StateSelector selector = new StateSelector();
        selector.addState(new int[] {PRESSED}, first);
        // Ten entries that each need CHECKED and FOCUSED together, so a set holding FOCUSED alone
        // matches none of them.
        for (int i = 0; i < 10; i++) {
            selector.addState(new int[] {CHECKED, FOCUSED}, new AbsoluteCornerSize(i));
        }
        // A negated id matches only while that state is absent; this twelfth entry needs growth.
        selector.addState(new int[] {-PRESSED, FOCUSED}, notPressed);

        // FOCUSED alone skips the PRESSED entry and the ten CHECKED+FOCUSED entries, then reaches
        // the twelfth, whose -PRESSED holds because PRESSED is absent.
        assertSame(notPressed, selector.select(new int[] {FOCUSED}));
        // state_enabled matches no entry, so the first entry answers.
        assertSame(first, selector.select(new int[] {android.R.attr.state_enabled}));
    }
}
