/*
 * Holds a list of items with a timestamp and a callback. position starts at 0 and is never changed
 * here.
 */
package unnamed;

import java.util.ArrayList;

public final class TimedBatch {
    public final ArrayList items;
    public final long timestamp;
    public final BatchCallback callback;
    public int position;

    public TimedBatch(long timestamp, ArrayList items, BatchCallback callback) {
        this.items = items;
        this.timestamp = timestamp;
        this.callback = callback;
    }
}
