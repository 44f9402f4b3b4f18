/*
 * Tests AsyncListAdapter with string items compared by equals and an observer that logs inserts
 * and removes. The first list is applied at once. Later lists are diffed off the main thread and
 * applied through the main looper, so the tests poll with awaitCount. When submissions overlap,
 * only the last list submitted is left in the adapter.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AsyncListAdapterTest {
    /**
     * Identity and contents both use equals, so a changed string shows as a remove plus an insert,
     * never a change.
     */
    static final class ByValue extends DiffItemCallback {
        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return oldItem.equals(newItem);
        }
    }

    static final class Adapter extends AsyncListAdapter {
        Adapter() {
            super(new ByValue());
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new View(parent.getContext())) {};
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }
    }

    static final class Events extends RecyclerView.AdapterDataObserver {
        final List<String> log = new ArrayList<>();

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            log.add("insert " + positionStart + "+" + itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            log.add("remove " + positionStart + "+" + itemCount);
        }
    }

    /**
     * Polls up to 500 times 10 ms apart, about five seconds, idling the main looper each time so
     * posted results are applied; on timeout it returns quietly and the caller's assertion reports
     * the failure.
     */
    private static void awaitCount(Adapter adapter, int expected) throws InterruptedException {
        for (int i = 0; i < 500 && adapter.getItemCount() != expected; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void firstListIsInsertedAtOnceAndLaterListIsDiffedInBackground() throws Exception {
        Adapter adapter = new Adapter();
        Events events = new Events();
        adapter.registerAdapterDataObserver(events);

        adapter.submitList(Arrays.asList("a", "b", "c"));
        // The first list counts right after submitList, with no waiting, and arrives as one insert
        // of 3.
        assertEquals(3, adapter.getItemCount());
        assertEquals(Arrays.asList("insert 0+3"), events.log);

        adapter.submitList(Arrays.asList("a", "c", "d", "e"));
        awaitCount(adapter, 4);
        assertEquals(4, adapter.getItemCount());
        // DiffUtil reports from the end backwards: d and e after c, then b's removal.
        assertEquals(Arrays.asList("insert 0+3", "insert 3+2", "remove 1+1"), events.log);
    }

    @Test
    public void onlyTheLatestOfOverlappingListsIsApplied() throws Exception {
        Adapter adapter = new Adapter();
        List<String> first = Arrays.asList("a");
        adapter.submitList(first);
        // Submitting the same list object again leaves the count at 1.
        adapter.submitList(first);
        assertEquals(1, adapter.getItemCount());

        adapter.submitList(Arrays.asList("a", "b", "c", "d", "e"));
        // This list replaces the five-item one while that may still be diffing.
        adapter.submitList(Arrays.asList("x", "y"));
        awaitCount(adapter, 2);
        // The extra sleep and idle give a late result from the five-item diff time to land, so the
        // checks would catch it overwriting the newer list.
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, adapter.getItemCount());
        assertEquals("x", adapter.differ.f.get(0));
    }
}
