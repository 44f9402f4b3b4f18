/*
 * Adapter of the account spinner: one row per account. defaultLabel is the subtitle of a SIP
 * account that has no hostname, whose address says nothing useful.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

public final class AccountSpinnerAdapter extends ArrayAdapter<DeviceAccount> {
    public final String defaultLabel;

    public AccountSpinnerAdapter(Context context, List<DeviceAccount> accounts, String defaultLabel) {
        super(context, 0, accounts);
        this.defaultLabel = defaultLabel;
    }
}
