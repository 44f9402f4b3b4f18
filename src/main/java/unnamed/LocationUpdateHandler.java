/*
 * Serves as both consumer and mapping function for one navigator and conversation model. accept
 * logs each update and asks the navigator's view, if there is one, to show the location for the
 * model's account and contact. apply depends on mode: mode 1 treats its input as a list of
 * FilterState values and merges one status observable per item from the sync repository; any other
 * mode treats the input as text to search for and finds the conversation's messages that match it
 * through AccountService.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LocationUpdateHandler implements Consumer3, Consumer2 {
    public final byte mode;
    public final Navigator2 owner;
    public final ConversationModel request;

    public LocationUpdateHandler(Navigator2 owner, ConversationModel request, byte mode) {
        this.mode = mode;
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final void accept(Object result) {
        ((SubjectObservable)result).getClass();
        String tag = Navigator2.TAG;
        tag.getClass();
        // Without a log service set, the call fails before any view is touched.
        if (AppLog.logService == null) {
            Logger2.throwUninitialized("mLogService");
            throw null;
        } else {
            Log.e(tag, "getLocationUpdates: update");
            ConversationView view = (ConversationView)this.owner.getView();
            if (view != null) {
                ConversationModel model = this.request;
                view.showLocation(model.accountId, model.uri.getUri(), false);
            }
        }
    }

    @Override
    public final Object apply(Object result) {
        byte mode = this.mode;
        ConversationModel model = this.request;
        Navigator2 navigator = this.owner;
        switch (mode) {
            // Mode 1 breaks out to the list-merging code below; every other mode returns a
            // search of the conversation at once.
            case 1:
                break;
            default: {
                String query = (String)result;
                AccountService service = navigator.accountService;
                String accountId = model.accountId;
                ContactAccount contact = model.uri;
                query.getClass();
                return AccountService.findConversation(service, accountId, contact, query, 504);
            }
        }
        Iterable statuses = (List) result;
        statuses.getClass();
        SyncStateRepository repository = navigator.syncRepository;
        String accountId = model.accountId;
        repository.getClass();
        accountId.getClass();
        Iterable items = statuses;
        ArrayList observables = new ArrayList(CollectionUtils.sizeOrDefault(items, 10));
        Iterator iterator = statuses.iterator();
        while (iterator.hasNext() != false) {
            Object next = iterator.next();
            // Every status observable is requested with the same account id and the flag true.
            observables.add(repository.observeStatus(accountId, (FilterState)next, true));
        }

        return io.reactivex.Observable.merge((List)observables);
    }
}
