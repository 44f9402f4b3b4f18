/*
 * Shows the status of an account row (ItemListAdapter2): each value is the string resource
 * AccountItemMapper picked, written to the row's status view.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public final class AccountStatusBinder implements Consumer3 {
    public final AccountSpinnerHolder holder;

    public AccountStatusBinder(AccountSpinnerHolder holder) {
        this.holder = holder;
    }

    @Override
    public void accept(Object value) {
        TextView status = holder.binding.status;
        status.setVisibility(View.VISIBLE);
        status.setText((Integer) value);
    }
}
