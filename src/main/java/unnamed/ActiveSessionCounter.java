/*
 * Counts the sessions in progress (such as an open conversation's sync) that must keep the accounts
 * up while the app is in the background.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class ActiveSessionCounter {
    public static final AtomicInteger count = new AtomicInteger();

    private ActiveSessionCounter() {
    }
}
