/*
 * What a camera session is being set up with: the tags of its requests (tagBundle, a TagMap)
 * and the callbacks told of its captures.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class SessionConfigBuilder {
    public final Object tagBundle = new TagMap();
    public final CopyOnWriteArrayList<Object> callbacks = new CopyOnWriteArrayList<>();

    public final void addCallback(Object callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public final void removeCallback(Object callback) {
        callbacks.remove(callback);
    }
}
