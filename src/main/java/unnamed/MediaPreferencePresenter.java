/*
 * Presenter of an account's media settings screen (MediaPreferenceFragment): holds the account
 * shown and the scheduler its results are delivered on.
 */
package unnamed;

public final class MediaPreferencePresenter extends ComponentPresenter {
    public final AccountService accountService;
    public final Scheduler2 uiScheduler = UiSchedulers.mainThread();
    public DeviceAccount account;

    public MediaPreferencePresenter(AccountService accountService) {
        super((byte) 8);
        this.accountService = accountService;
    }
}
