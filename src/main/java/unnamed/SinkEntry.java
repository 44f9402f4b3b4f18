/*
 * One video sink of a call or conference, as a SinkRegistry lists it: the call it shows, the
 * contact shown for it, its info map (the daemon's "sinkId" among others) and whether it is still
 * pending, that is added before the call has joined.
 */
package unnamed;

import java.util.Map;

public final class SinkEntry {
    public final CallEvent call;
    public final FilterResult contact;
    public final Map<String, String> info;
    public final boolean pending;

    public SinkEntry(CallEvent call, FilterResult contact, Map<String, String> info, boolean pending) {
        this.call = call;
        this.contact = contact;
        this.info = info;
        this.pending = pending;
    }
}
