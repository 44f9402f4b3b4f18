/*
 * Exercises TypedActionHandler, one class whose byte mode decides what it wraps and does. The
 * modes shown here cover several roles: a predicate that keeps a tracked conference in step, and
 * consumers that push lists, counts, account states and errors into views or presenters. Others
 * are a DiffUtil update callback and a registrar whose payload set feeds a user-agent string. Each
 * test builds the collaborator, wraps it with a mode byte and checks only the visible side
 * effects, so the tests pin behaviour per mode rather than the handler's internals.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.leanback.widget.ObjectAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TypedActionHandlerTest {

    /**
     * Builds a conference whose participant list holds the given call ids in order; the first test
     * changes that list in place to shrink a conference.
     */
    private static Conference conference(String account, String id, String... calls) {
        Conference conference = new Conference(account, id);
        conference.participants.addAll(Arrays.asList(calls));
        return conference;
    }

    @Test
    public void conferenceUpdatesFollowTheTrackedCall() throws Exception {
        AppLog.start();
        String account = "acc";
        Conference call = conference(account, "c1", "c1");
        TrackedConference tracked = new TrackedConference(call);
        // Mode 0 over a TrackedConference makes the handler a predicate on conferences that also
        // moves tracked.current when it accepts a related one.
        TypedActionHandler filter = new TypedActionHandler(tracked, (byte) 0);

        assertTrue(filter.test(call));
        // This conference shares no participant id with c1, so it is refused and tracked.current
        // stays on the original call.
        assertFalse("an unrelated conference is dropped", filter.test(conference(account, "x", "c7", "c8")));
        assertSame(call, tracked.current);

        // The call is merged into a conference: tracking moves up to it.
        Conference merged = conference(account, "conf", "c1", "c2");
        // merged lists c1 among its participants, so it is accepted and becomes the tracked
        // conference.
        assertTrue(filter.test(merged));
        assertSame(merged, tracked.current);

        // A conference of two participants does not fall back to a single call.
        assertFalse(filter.test(conference(account, "c2", "c2")));

        // Once only one participant is left, tracking moves down to the remaining call.
        merged.participants.remove("c1");
        // The removal must come first: with two participants left, this same single call c2 was
        // refused two steps above.
        Conference remaining = conference(account, "c2", "c2");
        assertTrue(filter.test(remaining));
        assertSame(remaining, tracked.current);
    }

    @Test
    public void accountDetailsListIsShownThenDiffed() {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView list = new RecyclerView(context);
        LinearLayout empty = new LinearLayout(context);
        AccountDetailsFragment fragment = new AccountDetailsFragment();
        // The list view fills two binding slots and empty is the view whose visibility the
        // assertions read.
        fragment.binding = new AccountDetailsBinding(list, list, empty);
        AccountDetailsPresenter presenter = new AccountDetailsPresenter();
        presenter.attach(fragment);
        // Mode 20 wraps the presenter as a consumer of item lists.
        TypedActionHandler handler = new TypedActionHandler(presenter, (byte) 20);

        // An empty list still creates and installs the adapter, and leaves the empty view visible.
        handler.accept(Collections.emptyList());
        DetailsAdapter adapter = fragment.adapter;
        assertSame(adapter, list.getAdapter());
        assertEquals(View.VISIBLE, empty.getVisibility());

        List<String> seen = new ArrayList<>();
        // Registered only after the first delivery, so it records just the changes caused by the
        // second list.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                seen.add("insert " + positionStart + " " + itemCount);
            }
        });
        handler.accept(Arrays.asList("a", "b"));
        assertSame("the adapter is reused", adapter, fragment.adapter);
        assertEquals(Arrays.asList("a", "b"), adapter.items);
        // Going from no items to [a, b] arrives as one insert of 2 at position 0, which shows the
        // new list is diffed against the old one on the reused adapter.
        assertEquals(Collections.singletonList("insert 0 2"), seen);
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void notificationCountShowsOrHidesTheLabel() {
        TextView label = new TextView(RuntimeEnvironment.getApplication());
        // Mode 4 wraps the counter view as a consumer of counts.
        TypedActionHandler handler = new TypedActionHandler(new CounterView(new CounterView.Binding(label)), (byte) 4);
        handler.accept(3);
        assertEquals(View.VISIBLE, label.getVisibility());
        assertEquals("3", label.getText().toString());
        // A count of 0 hides the label instead of showing "0".
        handler.accept(0);
        assertEquals(View.GONE, label.getVisibility());
    }

    /**
     * Records every view callback as a string so a test can assert their exact order.
     */
    static final class RecordingTransferView implements TransferView {
        final List<String> calls = new ArrayList<>();

        public void setLoading(boolean loading) {
            calls.add("loading " + loading);
        }

        public void onCompleted() {
            calls.add("completed");
        }

        public void onFailed() {
            calls.add("failed");
        }

        public void refresh() {
            calls.add("refresh");
        }
    }

    /**
     * Builds an account whose only detail is the registration status, under the key the outcome
     * depends on.
     */
    private static DeviceAccount account(String status) {
        return new DeviceAccount("a1", Collections.emptyMap(), Collections.singletonMap("Account.registrationStatus", status));
    }

    @Test
    public void transferOutcomeFollowsRegistrationState() {
        LifecycleManager presenter = new LifecycleManager();
        RecordingTransferView view = new RecordingTransferView();
        presenter.attach(view);
        // Mode 9 wraps the presenter as a consumer of account updates.
        TypedActionHandler handler = new TypedActionHandler(presenter, (byte) 9);

        // Set beforehand so the test can see the update clear it.
        presenter.busy = true;
        handler.accept(account("REGISTERED"));
        assertFalse(presenter.busy);
        // REGISTERED stops loading, reports completion, then refreshes, in that order.
        assertEquals(Arrays.asList("loading false", "completed", "refresh"), view.calls);

        view.calls.clear();
        handler.accept(account("ERROR_AUTH"));
        assertEquals(Arrays.asList("loading false", "failed", "refresh"), view.calls);

        view.calls.clear();
        handler.accept(account("TRYING"));
        // A status that is neither REGISTERED nor ERROR_AUTH only stops loading and refreshes.
        assertEquals(Arrays.asList("loading false", "refresh"), view.calls);

        // Without a view only the busy flag is cleared.
        presenter.detach();
        presenter.busy = true;
        // With the view detached this must not throw; only the flag changes.
        handler.accept(account("REGISTERED"));
        assertFalse(presenter.busy);
    }

    @Test
    public void listDiffReachesRowObservers() {
        // rows.target is a leanback ObjectAdapter; mode 0 makes the handler relay DiffUtil updates
        // to its observers.
        ViewHolderBinding rows = new ViewHolderBinding();
        List<String> seen = new ArrayList<>();
        rows.target.registerObserver(new ObjectAdapter.DataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                seen.add("insert " + positionStart + " " + itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                seen.add("remove " + positionStart + " " + itemCount);
            }
        });
        // Old a,b,c to new a,d: DiffUtil reports b and c removed as one range of 2 at position 1,
        // then d inserted at 1, and the handler passes both on unchanged.
        DiffUtil.calculateDiff(new ListDiffCallback(Arrays.asList("a", "b", "c"), Arrays.asList("a", "d")))
                .dispatchUpdatesTo(new TypedActionHandler(rows, (byte) 0));
        assertEquals(Arrays.asList("remove 1 2", "insert 1 1"), seen);
    }

    @Test
    public void registeredLibraryVersionsFollowTheUserAgent() {
        // The one-argument constructor with mode 0 makes a registrar whose payload is a mutable
        // set of extra name/version pairs.
        TypedActionHandler registrar = new TypedActionHandler((byte) 0);
        LinkedHashSet<TypePair> own = new LinkedHashSet<>(Arrays.asList(new TypePair("fire-core", "21.0.0")));
        FormattedValue userAgent = new FormattedValue(own, registrar);
        // Only the own pair exists yet, written as name/version.
        assertEquals("fire-core/21.0.0", userAgent.describe());
        ((HashSet) registrar.payload).add(new TypePair("app", "1.0"));
        // A pair added to the registrar after construction still appears, after the own pairs and
        // separated by a space, so describe reads the registrar on every call.
        assertEquals("fire-core/21.0.0 app/1.0", userAgent.describe());
    }

    @Test
    public void videoDeviceFailurePublishesErrorState() {
        CaptureLogger logger = new CaptureLogger();
        // Mode 30 wraps the logger as an error consumer; a failure from the video device publishes
        // ERROR_STATE.
        new TypedActionHandler(logger, (byte) 30).accept(new IllegalStateException("no camera"));
        assertEquals(CaptureLogger.ERROR_STATE, logger.status.getValue());
    }
}
