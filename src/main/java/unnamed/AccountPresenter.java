/*
 * Presents one device account. setAccount clears earlier subscriptions in the shared
 * DisposableGroup, stores the account, shows its enabled state, binds it to the view, and
 * subscribes to the repository's updates for that id and to accountSource's registry updates, both
 * observed on scheduler. onSettingChanged writes a setting into the account's details. The enable
 * flag is sent through the repository executor; any other key is stored as a string and then saved
 * with updateAccountData. Both methods need a non-null currentAccount, which setAccount must
 * supply first.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;

public final class AccountPresenter extends ComponentPresenter {
    public static final String TAG = LogUtils.getTag(AccountPresenter.class);

    public DeviceAccount currentAccount;

    public final AccountService accountRepository;

    public final MediaCallHandler accountSource;

    public final SettingsSource settingsSource;

    public final ExecutorFactory scheduler;

    public AccountPresenter(AccountService accountRepository, MediaCallHandler accountSource, SettingsSource settingsSource, ExecutorFactory originalScheduler) {
        super((byte) 8);
        // These getClass calls reject null arguments with NullPointerException before any field is
        // set.
        accountRepository.getClass();
        accountSource.getClass();
        settingsSource.getClass();
        originalScheduler.getClass();
        this.accountRepository = accountRepository;
        this.accountSource = accountSource;
        this.settingsSource = settingsSource;
        this.scheduler = originalScheduler;
    }

    public final void setAccount(DeviceAccount account) {
        final CompositeDisposable disposable = (CompositeDisposable) primary;
        // Clearing first drops the previous account's subscriptions, so updates from two accounts
        // never arrive together.
        disposable.clear();
        currentAccount = account;
        if (account != null) {
            String accountId = account.accountId;
            if (account.isEnabled()) {
                AccountView view = ((AccountView) getReference());
                view.getClass();
                view.showEnabled(accountId);
            } else {
                ((AccountView) getReference()).showDisabled();
            }
            ((AccountView) getReference()).bindAccount(account);
            final SubjectObservable updateObservable = accountRepository.observeAccount(accountId);
            final ExecutorFactory scheduler = this.scheduler;
            // Repository updates for this id go to AccountHandler action 0; errors go to the
            // shared error consumer.
            disposable.add(updateObservable.observeOn(scheduler).subscribe(new AccountHandler(this, (byte) 0), BackendRunner.ON_ERROR));
            // Registry updates go to TaggedDispatcher, and their errors go to AccountHandler
            // action 1.
            disposable.add(accountSource.registry.updates.observeOn(scheduler).subscribe(new TaggedDispatcher(this, (byte) 9), new AccountHandler(this, (byte) 1)));
        } else {
            final String tag = TAG;
            tag.getClass();
            // Logging requires the log service to be set; without it this throws before the error
            // is logged.
            if (AppLog.logService == null) {
                Logger2.throwUninitialized("mLogService");
                throw null;
            }
            Log.e(tag, "init: No currentAccount available");
            final AccountView view = ((AccountView) getReference());
            // With no account the screen is closed if a view is still attached.
            if (view != null) view.finish();
        }
    }

    public final void onSettingChanged(DeviceDetailKey key, Object value) {
        value.getClass();
        final DeviceDetailKey accountEnable = DeviceDetailKey.ACCOUNT_ENABLE;
        if (key == accountEnable) {
            // The ACCOUNT_ENABLE value must be a Boolean, or this cast throws ClassCastException.
            boolean enabled = (Boolean) value;
            currentAccount.getClass();
            currentAccount.config.setBoolean(accountEnable, enabled);
            currentAccount.getClass();
            String accountId = currentAccount.accountId;
            // The enable change runs on the repository executor and skips updateAccountData.
            accountRepository.executor.execute(new DeferredCall(accountId, enabled, (byte) 0));
        } else {
            DeviceAccount acc = currentAccount;
            acc.getClass();
            // Other values are stored as text, so an Integer 5 is saved as "5".
            String val = value.toString();
            acc.config.setString(key, val);
            updateAccountData();
        }
    }

    public final void updateAccountData() {
        currentAccount.getClass();
        String accountId = currentAccount.accountId;
        currentAccount.getClass();
        // Saves the whole credential list and then the whole detail list, each under the account
        // id.
        ArrayList social = currentAccount.getCredentialList();
        accountRepository.setCredentials(accountId, social);
        currentAccount.getClass();
        String accountId2 = currentAccount.accountId;
        currentAccount.getClass();
        ArrayList location = currentAccount.getDetailList();
        accountRepository.setDetails(accountId2, location);
    }
}
