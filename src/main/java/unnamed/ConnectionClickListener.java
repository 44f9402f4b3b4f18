/*
 * Click listener of a device connection's channel-count chip (kind 8): shows a dialog titled with
 * the device that lists the connection's open channels.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import java.util.ArrayList;

public final class ConnectionClickListener implements View.OnClickListener {
    public final DeviceConnection connection;
    public final byte kind;

    public ConnectionClickListener(DeviceConnection connection, byte kind) {
        this.connection = connection;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ArrayList channels = connection.channels;
        CharSequence[] names = new CharSequence[channels.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = String.valueOf(channels.get(i));
        }
        new AlertDialog.Builder(view.getContext())
                .setTitle(connection.device)
                .setItems(names, null)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
