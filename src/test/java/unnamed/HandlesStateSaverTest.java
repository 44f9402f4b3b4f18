/*
 * Tests how HandlesStateSaver builds and merges state. saveState returns one Bundle that holds its
 * pending entries plus one entry for each SavedStateHandle in the owner's handles view model,
 * keyed by that handle's map key. restoreState reads the registry's restored bundle under KEY and
 * merges it over the pending state. It does this once, until the next saveState clears the
 * restored flag.
 */
package unnamed;

import static org.junit.Assert.*;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HandlesStateSaverTest {
    /**
     * Key under which the registry's restored state holds this saver's bundle; the second test
     * puts its restored values there.
     */
    private static final String KEY = "androidx.lifecycle.internal.SavedStateHandlesProvider";

    private final ViewModelStore store = new ViewModelStore();
    /**
     * The owner hands back the same store on every call, so the handles view model fetched in the
     * test is the one whose handles appear in the saved output.
     */
    private final ViewModelStoreOwner owner = () -> store;

    @Test
    public void saveStateWritesPendingStateAndEachHandleUnderItsKey() {
        HandlesStateSaver saver = new HandlesStateSaver(new ImageSavedCallback((byte) 0), owner);
        SavedStateHandle handle = new SavedStateHandle();
        handle.set("name", "alice");
        // Registering the handle under "profile" is what makes a "profile" entry appear next to
        // the pending "old" entry.
        SavedStateHandleSupport.getSavedStateHandlesVM(owner).getHandles().put("profile", handle);
        saver.pendingState = new Bundle();
        saver.pendingState.putInt("old", 3);

        Bundle saved = saver.saveState();

        assertEquals(3, saved.getInt("old"));
        assertTrue(saved.containsKey("profile"));
        // The handle's own bundle restores into a handle with the same value.
        Bundle profile = saved.getBundle("profile");
        assertEquals("alice", SavedStateHandle.createHandle(profile, null).get("name"));
    }

    @Test
    public void restoreStateMergesRestoredOverPendingOnceUntilNextSave() {
        ImageSavedCallback registry = new ImageSavedCallback((byte) 0);
        Bundle restored = new Bundle();
        restored.putString("shared", "restored");
        registry.restoredState = new Bundle();
        // Restored values sit one level down, inside the bundle stored under KEY, not at the top
        // of restoredState.
        registry.restoredState.putBundle(KEY, restored);
        HandlesStateSaver saver = new HandlesStateSaver(registry, owner);
        saver.pendingState = new Bundle();
        saver.pendingState.putString("shared", "pending");
        saver.pendingState.putString("kept", "yes");

        saver.restoreState();
        // "shared" exists on both sides and the restored value wins; "kept" exists only in pending
        // and survives, so the merge overwrites keys rather than replacing the whole bundle.
        assertEquals("restored", saver.pendingState.getString("shared"));
        assertEquals("yes", saver.pendingState.getString("kept"));
        assertTrue(saver.restored);

        // A second restore returns early and keeps the merged state as it is.
        Bundle merged = saver.pendingState;
        saver.restoreState();
        assertSame(merged, saver.pendingState);

        // Saving resets the restored flag, so a later restoreState would merge again.
        saver.saveState();
        assertFalse(saver.restored);
    }
}
