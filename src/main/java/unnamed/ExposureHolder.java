/*
 * Holds the capture-result listeners of a camera's exposure control: listeners hands each capture
 * result to every listener added, until that listener is removed.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;

public class ExposureHolder {
    public final Listeners listeners = new Listeners();

    /** The listeners, themselves one listener that passes each result on to all of them. */
    public static final class Listeners implements PlayerListener {
        private final CopyOnWriteArraySet<PlayerListener> set = new CopyOnWriteArraySet<>();

        public void addListener(PlayerListener listener) {
            set.add(listener);
        }

        public void removeListener(PlayerListener listener) {
            set.remove(listener);
        }

        @Override
        public void onMediaItemTransition(CaptureRequest2 request, long timestamp, MediaItem item) {
            for (PlayerListener listener : set) {
                listener.onMediaItemTransition(request, timestamp, item);
            }
        }
    }
}
