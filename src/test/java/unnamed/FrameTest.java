/*
 * Builds a Frame from a CaptureRequest2 and a set of SortGroup streams. It checks that the Frame
 * holds one FrameItem per output of each stream the request names, skipping requested streams that
 * have no group and groups that were not requested. Items of one stream share a mask whose value
 * equals that stream's output count. The frame's own mask counts the included streams, 2 here and
 * 0 for an empty set. A new frame starts in STARTED, and each Frame takes the next frame number.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class FrameTest {

    /**
     * Each output id is wrapped in a GroupMember, so a stream with n outputs yields n items.
     */
    private static SortGroup stream(int id, int... outputs) {
        ArrayList members = new ArrayList();
        for (int output : outputs) {
            members.add(new GroupMember(output));
        }
        return new SortGroup(id, members);
    }

    @Test
    public void frameHoldsOneItemPerOutputOfEachRequestedStream() {
        Map streams = new LinkedHashMap();
        streams.put(new Id(1), "surface-1");
        streams.put(new Id(2), "surface-2");
        streams.put(new Id(3), "surface-3");
        CaptureRequest2 request = new CaptureRequest2(streams, new LinkedHashMap());

        Frame frame = new Frame(request, 10L, 20L,
                new HashSet(List.of(stream(1, 100, 101), stream(2, 200), stream(9, 900))));

        // Stream 3 has no group and stream 9 is not requested: three outputs of two streams.
        assertEquals(3, frame.frames.size());
        FrameItem first = (FrameItem) frame.frames.get(0);
        FrameItem second = (FrameItem) frame.frames.get(1);
        FrameItem third = (FrameItem) frame.frames.get(2);
        // Items follow stream order and then output order: 100 and 101 from stream 1, then 200
        // from stream 2.
        assertEquals(101, second.outputId);
        assertSame(first.mask, second.mask);
        assertEquals(2, first.mask.value);
        assertNotSame(first.mask, third.mask);
        assertEquals(1, third.mask.value);
        assertEquals(2, frame.mask.value);
        assertEquals(FrameState.STARTED, frame.stateFlow.getValue());

        Frame next = new Frame(request, 30L, 40L, new HashSet());
        assertEquals(frame.frameNumber + 1, next.frameNumber);
        assertEquals(0, next.mask.value);
        // toString embeds the frame number and the two longs as first@second.
        assertEquals("Frame-FrameId(value=" + next.frameNumber + ")(30@40)", next.toString());
    }
}
