/*
 * Presenter of the TV home screen; its view is the TVHomeFragment it is bound to.
 */
package unnamed;

import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

import cx.ring.tv.settings.TVSettingsActivity;

public final class TVHomePresenter extends ComponentPresenter {
    /** The account the home screen shows, null when it shows none; its URI is what the share action offers. */
    public final MutableLiveData<DeviceAccount> accountSubject = new MutableLiveData<>();

    public TVHomePresenter() {
        super((byte) 8);
    }

    /**
     * Binds the home screen: the app's current account feeds accountSubject, and its conversation
     * list keeps the conversations row (DispatchAdapter kind 5) in step, on the main thread; the
     * removal of the last account opens the TV account wizard.
     */
    public void bindView(TVHomeFragment view, AccountService accountService) {
        setReference(view);
        CompositeDisposable disposables = (CompositeDisposable) primary;
        disposables.add(accountService.accountSubject.filter(account -> accountService.getAccount(account.accountId) != null)
                .observeOn(AppSchedulers.mainThread()).subscribe(account -> {
            accountSubject.setValue(account);
            TVHomeFragment home = (TVHomeFragment) getView();
            if (home != null) {
                home.showAccount();
            }
        }));
        // Once the last account is gone, the home shows none (its account card names none, its share card opens nothing) and the TV account wizard opens.
        disposables.add(accountService.accountsSubject.map(list -> ((java.util.List<?>) list).isEmpty()).distinctUntilChanged().skip(1)
                .filter(empty -> empty).observeOn(AppSchedulers.mainThread()).subscribe(empty -> {
                    accountSubject.setValue(null);
                    TVHomeFragment home = (TVHomeFragment) getView();
                    if (home != null) {
                        home.showAccount();
                        home.V1(new Intent(home.W0(), cx.ring.tv.account.TVAccountWizard.class), null);
                    }
                }));
        DispatchAdapter conversationsRow = new DispatchAdapter(this, (byte) 5);
        disposables.add(accountService.accountSubject.switchMap(account -> account.conversationsSubject)
                .observeOn(AppSchedulers.mainThread()).subscribe(conversationsRow::accept));
    }

    /** The settings action of the header row: the home view opens the TV settings screen. */
    public void onActionSelected() {
        TVHomeFragment view = (TVHomeFragment) getView();
        if (view != null) {
            view.V1(new Intent(view.W0(), TVSettingsActivity.class), null);
        }
    }
}
