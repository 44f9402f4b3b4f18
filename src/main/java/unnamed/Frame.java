/*
 * Describes one capture frame. The constructor numbers it from a shared counter, then creates one
 * FrameItem for each member of every SortGroup whose id matches a stream in the request. It sizes
 * a mask by the count of distinct frame numbers among those items, and keeps observers in a
 * copy-on-write list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class Frame {
    public static final CountingValue DEFAULT_CONFIG;
    public final long startTime;
    public final long endTime;
    public final long frameNumber;
    public final Listener listener;
    public final List frames;
    public final MutableStateFlow stateFlow;
    public final Mask mask;
    public final CopyOnWriteArrayList observers;

    static {
        CountingValue cfg = new CountingValue();
        cfg.a = 0L;
        DEFAULT_CONFIG = cfg;
    }

    public Frame(CaptureRequest2 req, long startTime, long endTime, Set set) {
        this.startTime = startTime;
        this.endTime = endTime;
        // Each new Frame increments the shared counter in DEFAULT_CONFIG, which starts at 0, so
        // the first frame built gets number 1.
        this.frameNumber = CountingValue.VALUE_UPDATER.incrementAndGet(DEFAULT_CONFIG);
        this.listener = new Listener(this);

        List streamFrames = CollectionsKt.createListBuilder(10);

        for (Object key : req.getStreams().keySet()) {
            int sid = ((Id) key).value;

            SortGroup matchedGroup = null;
            for (SortGroup g : (Set<SortGroup>) set) {
                if (g.id == sid) {
                    matchedGroup = g;
                    break;
                }
            }

            // A stream with no matching group adds no items. All members of one group share a
            // single mask sized to that group.
            if (matchedGroup == null) continue;

            ArrayList members = matchedGroup.members;
            Mask mask = ArrayPools.create(members.size());

            int size = members.size();
            for (int idx = 0; idx < size; idx++) {
                int memberId = ((GroupMember) members.get(idx)).id;
                streamFrames.add(new FrameItem(this, sid, memberId, mask));
            }
        }

        this.frames = CollectionsKt.build(streamFrames);
        this.stateFlow = StateFlowKt.MutableStateFlow(FrameState.STARTED);

        ArrayList frameIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(frames, 10));
        ListIterator iterator = frames.listIterator(0);
        while (iterator.hasNext()) {
            FrameItem item = (FrameItem) iterator.next();
            frameIds.add(new Id(item.frameNumber));
        }

        // Ids are de-duplicated before counting, so items that share a frame number count only
        // once toward the mask size.
        this.mask = ArrayPools.create(CollectionsKt.distinct(CollectionsKt.toSet(frameIds)).size());
        this.observers = new CopyOnWriteArrayList<>();
    }

    @Override
    public final String toString() {
        return "Frame-" + String.valueOf("FrameId(value=" + frameNumber + ")") + "(" + startTime + "@" + endTime + ")";
    }
}
