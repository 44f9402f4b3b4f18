/*
 * Looks up a subscriber entry by name while holding the lock, then offers it a ValueEvent with the
 * size and flag outside the lock; a name with no entry is ignored.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class SubscriberRegistry {

    public final Object lock = new Object();
    public final LinkedHashMap subscribers = new LinkedHashMap();

    public final void dispatch(String name, int size, boolean flag) {
        SubscriberEntry callback;
        synchronized (lock) {
            callback = (SubscriberEntry)(subscribers.get(new NameKey(name)));
        }

        if (callback == null) {
            return;
        }
        callback.channel.offer(new ValueEvent(size, flag));
    }
}
