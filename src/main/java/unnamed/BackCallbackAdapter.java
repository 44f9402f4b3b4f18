/*
 * A platform back callback that runs the given supplier when back is invoked.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackCallbackAdapter implements OnBackInvokedCallback {
    public final ValueSupplier onBack;
    public final byte kind;

    public BackCallbackAdapter(ValueSupplier onBack, byte kind) {
        this.onBack = onBack;
        this.kind = kind;
    }

    @Override
    public final void onBackInvoked() {
        this.onBack.getItem();
    }
}
