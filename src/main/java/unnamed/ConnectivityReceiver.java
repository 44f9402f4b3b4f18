/*
 * Receiver that ComponentPresenter.register registers for the presenter's createFilter actions: each
 * broadcast makes the presenter run setup again (it re-reads its state and applies it).
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ConnectivityReceiver extends BroadcastReceiver {
    public final ComponentPresenter presenter;
    public final byte kind;

    public ConnectivityReceiver(ComponentPresenter presenter, byte kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        presenter.setup();
    }
}
