/*
 * Presents contact search results on a ContactSearchFragment: non-empty queries are pushed into a
 * query stream, which setReference merges with the account and conversation streams and delivers
 * on the given scheduler.
 */
package unnamed;

import cx.ring.tv.search.ContactSearchFragment;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.subjects.PublishSubject;

public final class ContactSearchController extends ComponentPresenter {
  public final AccountService lookup;
  public final ConversationManager presenter;
  public final Scheduler searchSource;
  public final PublishSubject<String> searchQuery;
  public CardClickListener clickListener;

  public ContactSearchController(AccountService accountService, ConversationManager conversationManager, Scheduler scheduler) {
    super((byte) 8);
    this.lookup = accountService;
    this.presenter = conversationManager;
    this.searchSource = scheduler;
    this.searchQuery = PublishSubject.create();
  }

  public final void onQueryChanged(String str) {
    // An empty query never reaches the stream: it clears the results directly, notifies the
    // adapter of the removed range 0 to size only if items existed, and drops both rows. A null
    // query throws at length().
    if (str.length() == 0) {
      ContactSearchFragment contactSearchFragment = (ContactSearchFragment) getReference();
      if (contactSearchFragment != null) {
        ViewHolderBinding resultsAdapter = contactSearchFragment.rowsAdapter;
        ArrayList items = resultsAdapter.items;
        int size = items.size();
        if (size != 0) {
          items.clear();
          resultsAdapter.target.rangeRemoved(0, size);
        }
        contactSearchFragment.contactRow = null;
        contactSearchFragment.searchRow = null;
      }
      return;
    }
    this.searchQuery.onNext(str);
  }

  public final void d(Object obj) {
    setReference(obj);
  }

  @Override
  public final void setReference(Object obj) {
    // The merged subscription is created when the fragment is attached and kept in state, so
    // queries sent later through searchQuery reach it.
    super.setReference((ContactSearchFragment) obj);
    CompositeDisposable state = (CompositeDisposable) this.primary;
    Observable account = this.lookup.accountSubject;
    PublishSubject<String> query = this.searchQuery;
    state.add(ConversationManager.mergeRequestStreams(this.presenter, account, query).observeOn(this.searchSource).subscribe(new MultiDispatcher(this, (byte) 7), BackendRunner.errorHandler));
    // The online row: while the search is shown, the presence of the account's contacts is followed
    // (the contact store asks the daemon); a contact is active while it is reachable, and a change
    // publishes the account's conversations again, so the search is combined anew.
    state.add(account.switchMap(value -> {
      DeviceAccount shown = (DeviceAccount) value;
      return shown.contactsSubject.switchMap(contacts -> {
        List<Observable<Object>> statuses = new ArrayList<>();
        for (FilterState contact : (List<FilterState>) contacts) {
          if (!contact.isUser && !contact.isBanned()) {
            statuses.add(this.presenter.contactStore.observeStatus(shown.accountId, contact, true));
          }
        }
        return Observable.merge(statuses).map(status -> {
          FilterResult result = (FilterResult) status;
          boolean active = result.status != Options.OFFLINE;
          if (result.contact.active != active) {
            result.contact.active = active;
            shown.notifyChanged();
          }
          return result;
        });
      });
    }).subscribe(status -> { }, BackendRunner.errorHandler));
  }
}
