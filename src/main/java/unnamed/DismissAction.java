/*
 * Dismiss handlers of the app's dialogs; kind picks the job:
 * 2 - the profile dialog of the device settings screen: the subscriptions made for the dialog
 *     (its account updates and avatar load), held in disposables, are disposed with it.
 */
package unnamed;

import android.content.DialogInterface;

public final class DismissAction implements DialogInterface.OnDismissListener {
    public final CompositeDisposable disposables;
    /** The screen that showed the dialog. */
    public final Object owner;
    public final byte kind;

    public DismissAction(CompositeDisposable disposables, Object owner, byte kind) {
        this.disposables = disposables;
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        disposables.dispose();
    }
}
