/*
 * Presents contact search results on a ContactSearchFragment: non-empty queries are pushed into a
 * query stream, which setReference merges with the account and conversation streams and delivers
 * on the given scheduler.
 */
package unnamed;

import cx.ring.tv.search.ContactSearchFragment;

import java.util.ArrayList;

public final class ContactSearchController extends ComponentPresenter {
  public final AccountService lookup;
  public final ConversationManager presenter;
  public final ft3 searchSource;
  public final af3 searchQuery;

  public ContactSearchController(AccountService accountService, ConversationManager conversationManager, ft3 scheduler) {
    super((byte) 8);
    this.lookup = accountService;
    this.presenter = conversationManager;
    this.searchSource = scheduler;
    this.searchQuery = new af3();
  }

  public final void onQueryChanged(String str) {
    // An empty query never reaches the stream: it clears the results directly, notifies the
    // adapter of the removed range 0 to size only if items existed, and drops both rows. A null
    // query throws at length().
    if (str.length() == 0) {
      ContactSearchFragment contactSearchFragment = (ContactSearchFragment) getReference();
      if (contactSearchFragment != null) {
        ug resultsAdapter = contactSearchFragment.resultsAdapter;
        ArrayList items = resultsAdapter.C;
        int size = items.size();
        if (size != 0) {
          items.clear();
          ((z03) resultsAdapter.A).g(0, size);
        }
        contactSearchFragment.contactRow = null;
        contactSearchFragment.conversationRow = null;
      }
      return;
    }
    this.searchQuery.f(str);
  }

  @Override
  public final void d(Object obj) {
    setReference(obj);
  }

  @Override
  public final void setReference(Object obj) {
    // The merged subscription is created when the fragment is attached and kept in state, so
    // queries sent later through searchQuery reach it.
    super.setReference((ContactSearchFragment) obj);
    fk0 state = (fk0) this.state;
    b23 account = this.lookup.accountSubject;
    af3 query = this.searchQuery;
    state.a(ConversationManager.mergeRequestStreams(this.presenter, account, query).s(this.searchSource).t(new MultiDispatcher(this, (byte) 7), sx2.e));
  }
}
