/*
 * Looks up the contacts of the accounts that the AccountService knows. loadContacts resolves,
 * when subscribed, each given contact (a FilterState, by its address) or contact id (a String) to
 * the account's contact, as DeviceAccount.getContact finds or makes it, and gives them as one list
 * in the given order. A failed lookup ends it with that error.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ContactService {
    public static final String TAG = LogUtils.getTag(ContactService.class);

    public final AccountService accountService;

    public ContactService(AccountService accountService) {
        this.accountService = accountService;
    }

    public CacheValue loadContacts(String accountId, Collection contacts) {
        AccountService service = this.accountService;
        return new CacheValue() {
            @Override
            public void subscribeActual(SingleValueObserver observer) {
                observer.c(EmptyDisposable.INSTANCE);
                List<FilterState> loaded = new ArrayList<>(contacts.size());
                try {
                    DeviceAccount account = service.getAccount(accountId);
                    for (Object contact : contacts) {
                        loaded.add(contact instanceof FilterState
                                ? account.getContact(((FilterState) contact).uri)
                                : account.getFilterState(String.valueOf(contact)));
                    }
                } catch (Throwable error) {
                    observer.onError(error);
                    return;
                }
                observer.onSuccess(loaded);
            }
        };
    }
}
