/*
 * Presenter of an account's media settings screen (MediaPreferenceFragment): holds the account
 * shown and the scheduler its results are delivered on. init loads the account's codecs each time
 * the account changes (TaggedDelegate variant 19); codecsChanged hands the user's active codecs to
 * the daemon (DispatchTask2 kind 5, on the daemon's thread).
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;

public final class MediaPreferencePresenter extends ComponentPresenter {
    public final AccountService accountService;
    public final Scheduler2 uiScheduler = UiSchedulers.mainThread();
    public DeviceAccount account;

    public MediaPreferencePresenter(AccountService accountService) {
        super((byte) 8);
        this.accountService = accountService;
    }

    public void init(String accountId) {
        TaggedDelegate loadCodecs = new TaggedDelegate(this, accountId, (byte) 19);
        ((CompositeDisposable) primary).add(new SearchObservable(accountService.observeAccount(accountId), loadCodecs, (byte) 1)
                .subscribe(codecs -> { }, (Consumer3) error -> Log.e(MediaPreferenceFragment.TAG, "Error loading codecs", (Throwable) error)));
    }

    public void codecsChanged(ArrayList<Long> activeCodecs) {
        DeviceAccount account = this.account;
        if (account != null) {
            accountService.executor.execute(new DispatchTask2(activeCodecs, account.accountId, accountService, (byte) 5));
        }
    }
}
