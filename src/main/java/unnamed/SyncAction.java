/*
 * Supplier whose mode byte picks the action on its back-press dispatcher owner. Mode 1 cancels the
 * back gesture in progress, and every other mode presses back. Both return Unit.
 */
package unnamed;

import androidx.activity.OnBackPressedDispatcher;

import kotlin.Unit;

public final class SyncAction extends ByteValue implements ValueSupplier {
    public final byte mode;
    public final OnBackPressedDispatcher owner;

    public SyncAction(OnBackPressedDispatcher dialog, byte mode) {
        super(0);
        this.mode = mode;
        this.owner = dialog;
    }

    @Override
    public final Object getItem() {
        switch (this.mode) {
            case 1:
                // Cancels the back gesture on the last enabled callback and clears the one in progress.
                owner.dispatchOnBackCancelled();
                return Unit.INSTANCE;
        }
        owner.onBackPressed();
        return Unit.INSTANCE;
    }
}
