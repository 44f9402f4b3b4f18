/*
 * The presenter of a conversation screen: it reaches the accounts, their contacts and
 * conversations, through the account service.
 */
package unnamed;

public class Navigator2 {
    public static final String TAG = LogUtils.getTag(Navigator2.class);

    public final AccountService accountService;

    public Navigator2(AccountService accountService) {
        this.accountService = accountService;
    }

    /** True once the user cancelled the export. */
    public volatile boolean cancelled;

    /** The user cancelled the export: it is marked cancelled. */
    public void cancel() {
        cancelled = true;
    }
}
