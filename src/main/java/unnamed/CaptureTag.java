/*
 * A tag to attach to captured frames: its key and the values given for it (the first is used).
 */
package unnamed;

import java.util.List;

public final class CaptureTag {
    public final String key;
    public final List values;

    public CaptureTag(String key, List values) {
        this.key = key;
        this.values = values;
    }
}
