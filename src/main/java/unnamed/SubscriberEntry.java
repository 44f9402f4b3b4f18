/*
 * A registered subscriber: events are offered to its channel.
 */
package unnamed;

import java.util.concurrent.LinkedBlockingQueue;

public final class SubscriberEntry {
    public final LinkedBlockingQueue channel = new LinkedBlockingQueue();
}
