/*
 * One stage of the account details stream, chosen by kind: 0 takes an updated account to the
 * account the service now holds under its id (the update itself when the service has none);
 * 1 pairs the account with its profile (display name and picture), as ContactBinding(account, profile).
 */
package unnamed;

public final class AccountStep implements Consumer2 {
    public final byte kind;
    public final AccountService service;

    public AccountStep(AccountService service, byte kind) {
        this.kind = kind;
        this.service = service;
    }

    @Override
    public Object apply(Object value) {
        DeviceAccount account = (DeviceAccount) value;
        switch (kind) {
            case 0: {
                DeviceAccount current = service.getAccount(account.accountId);
                return current != null ? current : account;
            }
            default:
                return new ContactBinding(account, new EmptyResults(account.getDisplayName(false), null, account.profile.getValue().picture));
        }
    }
}
