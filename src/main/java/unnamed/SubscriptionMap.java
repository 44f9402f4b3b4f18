/*
 * Live subscriptions (SubscriptionEntry) by key.
 */
package unnamed;

import java.util.HashMap;

public final class SubscriptionMap extends HashMap<Object, SubscriptionEntry> {
}
