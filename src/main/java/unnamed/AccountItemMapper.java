/*
 * Maps each update of an account row's account (ItemListAdapter2) to the string resource of the
 * status the row shows: ready once registered, offline while disabled, unregistered or still
 * connecting, the migration notice while the account needs one, and error otherwise. account is
 * the row's account the stream was opened for; kind 0 is the only kind.
 */
package unnamed;

import cx.ring.R;

public final class AccountItemMapper implements Consumer2 {
    public final DeviceAccount account;
    public final byte kind;

    public AccountItemMapper(DeviceAccount account, byte kind) {
        this.account = account;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        DeviceAccount updated = (DeviceAccount) value;
        if (!updated.isEnabled()) {
            return R.string.account_status_offline;
        }
        switch (updated.getState()) {
            case REGISTERED:
                return R.string.account_status_ready;
            case ERROR_NEED_MIGRATION:
                return R.string.account_status_need_migration;
            case UNLOADED:
            case INITIALIZING:
            case UNREGISTERED:
            case TRYING:
                return R.string.account_status_offline;
            default:
                return R.string.account_status_error;
        }
    }
}
