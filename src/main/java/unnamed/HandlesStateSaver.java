/*
 * Saves and restores state for a set of saved handles. restoreState merges any pending bundle with
 * the bundle the owner returns for its key. saveState writes the pending bundle plus each handle's
 * non-empty bundle under that handle's key. The handles come from a lazy value, so they are built
 * on first use.
 */
package unnamed;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateHandlesVM;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.savedstate.SavedStateRegistry;

import java.util.Arrays;
import java.util.Map;

public final class HandlesStateSaver implements SavedStateRegistry.SavedStateProvider {
    public boolean restored;
    public Bundle pendingState;
    public final ImageSavedCallback owner;
    public final LazyValue handlesProvider$delegate;

    public HandlesStateSaver(ImageSavedCallback owner, ViewModelStoreOwner viewModelClass) {
        this.owner = owner;
        this.handlesProvider$delegate = new LazyValue(new HandlesInitializer(viewModelClass, (byte) 19));
    }

    @Override
    public final Bundle saveState() {
        Bundle result = BundleHelper.bundleOf(Arrays.copyOf(new ContactBinding[0], 0));
        Bundle bundle = this.pendingState;
        if (bundle != null) {
            result.putAll(bundle);
        }
        for (Map.Entry entry : ((SavedStateHandlesVM) this.handlesProvider$delegate.getValue()).getHandles().entrySet()) {
            String key = (String) entry.getKey();
            SavedStateHandle handle = (SavedStateHandle) entry.getValue();
            SavedStateRegistry.SavedStateProvider savedStateProvider = handle.savedStateProvider();
            Bundle handleBundle = savedStateProvider.saveState();

            // Empty handle bundles are left out, so a handle with no saved data has no key in the
            // result.
            if (!handleBundle.isEmpty()) {
                result.putBundle(key, handleBundle);
            }
        }
        // Clearing the flag lets the next restoreState call merge again instead of returning
        // early.
        this.restored = false;
        return result;
    }

    public final void restoreState() {
        if (!this.restored) {
            Bundle restoredState = this.owner.consumeRestoredState("androidx.lifecycle.internal.SavedStateHandlesProvider");
            Bundle merged = BundleHelper.bundleOf(Arrays.copyOf(new ContactBinding[0], 0));
            Bundle existing = this.pendingState;
            if (existing != null) {
                merged.putAll(existing);
            }
            // Restored entries are put after the pending ones, so when both hold the same key the
            // restored value wins.
            if (restoredState != null) {
                merged.putAll(restoredState);
            }
            this.pendingState = merged;
            this.restored = true;
            SavedStateHandlesVM handles = (SavedStateHandlesVM) this.handlesProvider$delegate.getValue();
        }
    }
}
