/*
 * Initializer of a lazy value, chosen by kind. Kind 19 (the one HandlesStateSaver uses) gives the
 * saved-state handles view model of the owner's view model store: the one already kept there, or
 * a new one that the store keeps from then on.
 */
package unnamed;

import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

public final class HandlesInitializer implements Function0<Object> {
    public final ViewModelStoreOwner owner;
    public final byte kind;

    public HandlesInitializer(ViewModelStoreOwner owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return SavedStateHandleSupport.getSavedStateHandlesVM(this.owner);
    }
}
