/*
 * Saves and restores state for a set of saved handles. restoreState merges any pending bundle with
 * the bundle the owner returns for its key. saveState writes the pending bundle plus each handle's
 * non-empty bundle under that handle's key. The handles come from a lazy value, so they are built
 * on first use.
 */
package unnamed;

import android.os.Bundle;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;

public final class HandlesStateSaver implements StateSaver {
    public boolean restored;
    public Bundle pendingState;
    public final ImageSavedCallback owner;
    public final LazyValue handlesProvider$delegate;

    public HandlesStateSaver(ImageSavedCallback owner, Registry viewModelClass) {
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
        for (Map.Entry entry : (Set<Map.Entry>) ((SavedHandles) this.handlesProvider$delegate.getValue()).handles.entrySet()) {
            String key = (String) entry.getKey();
            SavedHandle handle = (SavedHandle) entry.getValue();
            BundleSaver savedStateProvider = (BundleSaver) handle.holder.provider;
            Bundle handleBundle = savedStateProvider.save();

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
            SavedHandles handles = (SavedHandles) this.handlesProvider$delegate.getValue();
        }
    }
}
