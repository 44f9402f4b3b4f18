/*
 * An account as the call and conversation screens use it: the tag their log lines go under.
 */
package unnamed;

public class Account {
    public static final String TAG = "Account";

    /** The call under way for this account, if any, and the presenter of its call screen. */
    public CallSession session;
    public CallPresenter presenter;

    public CallPresenter getPresenter() {
        return presenter;
    }
}
