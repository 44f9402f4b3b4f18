/*
 * The media streams of a call, and whether the set is active (the call is showing its media).
 */
package unnamed;

import java.util.List;

public final class MediaStreams {
    public final boolean active;
    public final List<StreamInfo> streams;

    public MediaStreams(boolean active, List<StreamInfo> streams) {
        this.active = active;
        this.streams = streams;
    }

    public boolean isActive() {
        return active;
    }

    public List<StreamInfo> getStreams() {
        return streams;
    }
}
