/*
 * The contact requests that accounts keep outside swarms, in the "ring_requests" preferences: one
 * set of contact ids per account id.
 */
package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class RingRequestStore {
    public final Context context;

    public RingRequestStore(Context context) {
        this.context = context;
    }

    /** A copy of the account's set, which the caller may change and write back. */
    public Set<String> getRequests(String accountId) {
        Set<String> stored = context.getSharedPreferences("ring_requests", 0).getStringSet(accountId, Collections.emptySet());
        return new HashSet<>(stored);
    }
}
