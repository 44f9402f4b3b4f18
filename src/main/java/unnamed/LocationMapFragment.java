/*
 * Screen showing shared locations on a map for the conversation in mPath. binding is set while the
 * fragment has a view and null otherwise; locationOverlay is the newest "my location" overlay.
 * Each contact of the account that shares its location with it has a marker on the map that
 * follows the contact's positions (TaggedDelegate variants 10 and 9 list them). While the user
 * shares her own position with the conversation (LocationSharingService, bound while the map has
 * a view), the map follows it (variant 8) and shows the time left (variant 11).
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.overlay.Marker;

public class LocationMapFragment extends Fragment {
    public MapBinding binding;
    public LocationOverlay locationOverlay;
    public ConversationPath mPath;
    /** Loads the contacts whose locations are shown; set by injection, null until then. */
    public ContactService contactService;
    /** The marker of each contact shown, with its last position. */
    public final Map<FilterState, Marker> markers = new LinkedHashMap<>();
    /** The list of the contacts shown, and the following of their positions. */
    public Disposable2 contactsSubscription;
    public final CompositeDisposable positions = new CompositeDisposable();
    /** The user's own sharing, while bound to it: her positions and the time left. */
    public cx.ring.service.LocationSharingService sharing;
    public final CompositeDisposable ownSharing = new CompositeDisposable();
    /** What the user's sharing with the conversation is kept under: its contact (see ExportPresenter.showLocation). */
    public ConversationPath sharedPath;
    private boolean bound;
    private final android.content.ServiceConnection connection = new android.content.ServiceConnection() {
        @Override
        public void onServiceConnected(android.content.ComponentName name, android.os.IBinder service) {
            if (service instanceof cx.ring.service.LocationSharingService.LocalBinder) {
                sharing = ((cx.ring.service.LocationSharingService.LocalBinder) service).getService();
                showSharing();
            }
        }

        @Override
        public void onServiceDisconnected(android.content.ComponentName name) {
            ownSharing.clear();
            sharing = null;
        }
    };

    /** The map of the conversation the arguments name (IntentParser's account and conversation keys). */
    public static LocationMapFragment newInstance(Bundle args) {
        LocationMapFragment fragment = new LocationMapFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = MapBinding.create(inflater.getContext());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPath = BaseSetup.getConversationPath(getArguments());
        AccountService accountService = cx.ring.application.ApplicationHolder.instance.mAccountService;
        contactService = new ContactService(accountService);
        DeviceAccount account = mPath == null ? null : accountService.getAccount(mPath.accountId);
        ConversationModel conversation = account == null ? null : account.getConversation(mPath.conversationUri);
        if (conversation == null || conversation.getContact() == null) {
            return;
        }
        sharedPath = new ConversationPath(mPath.accountId, conversation.getContact().uri);
        bound = requireContext().bindService(new android.content.Intent(requireContext(), cx.ring.service.LocationSharingService.class), connection, 0);
        SubjectObservable contacts = (SubjectObservable) new TaggedDelegate(conversation.getContact().uri, this, (byte) 10).apply(account);
        contactsSubscription = contacts.subscribe(loaded -> ((CacheValue) loaded).observeOn(UiSchedulers.mainThread())
                .subscribe(shown -> showContacts((List<Pair>) shown), e -> Log.e(ContactService.TAG, "Can't load the contacts of the map", (Throwable) e)),
                e -> Log.e(ContactService.TAG, "Can't follow the shared locations", (Throwable) e));
    }

    /** A marker for each contact, each moved to the contact's positions as they come. */
    public void showContacts(List<Pair> contacts) {
        if (binding == null) {
            return;
        }
        positions.clear();
        binding.map.getOverlays().removeAll(markers.values());
        markers.clear();
        for (Pair pair : contacts) {
            FilterState contact = (FilterState) pair.first;
            Marker marker = new Marker(binding.map);
            marker.setTitle(contact.uri.getRawRingId());
            markers.put(contact, marker);
            binding.map.getOverlays().add(marker);
            positions.add(((BehaviorSubject<ContactLocation>) pair.second).observeOn(Schedulers.from(ContextCompat.getMainExecutor(requireContext())))
                    .subscribe(location -> {
                        GeoPoint point = new GeoPoint(location.latitude, location.longitude);
                        marker.setPosition(point);
                        if (binding != null) {
                            binding.map.setExpectedCenter(point);
                            binding.map.invalidate();
                        }
                    }, e -> Log.e(ContactService.TAG, "Can't follow a position", e)));
        }
    }

    /**
     * The user's own sharing with the conversation, while there is one (checked as positions come
     * and each second, so a sharing started later shows too): her position on the map and the time left.
     */
    public void showSharing() {
        ownSharing.clear();
        cx.ring.service.LocationSharingService service = sharing;
        if (binding == null || service == null) {
            return;
        }
        io.reactivex.Scheduler main = Schedulers.from(ContextCompat.getMainExecutor(requireContext()));
        TaggedDelegate own = new TaggedDelegate(this, new MapState(service), (byte) 8);
        ownSharing.add(service.locationStream.onBackpressureLatest().observeOn(main).subscribe(location -> {
            if (service.sharingEndTimes.containsKey(sharedPath)) own.accept(location);
        }));
        TaggedDelegate left = new TaggedDelegate(service, sharedPath, (byte) 11);
        ownSharing.add(io.reactivex.Observable.interval(0, 1, java.util.concurrent.TimeUnit.SECONDS, main).subscribe(tick -> {
            if (binding == null) return;
            boolean shared = service.sharingEndTimes.containsKey(sharedPath);
            if (shared) {
                long millis = (Long) left.apply(tick);
                binding.timeLeft.setText(getString(cx.ring.R.string.location_share_time_left, android.text.format.DateUtils.formatElapsedTime(Math.max(0L, millis) / 1000L)));
            }
            binding.timeLeft.setVisibility(shared ? View.VISIBLE : View.GONE);
        }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ownSharing.clear();
        if (bound) {
            requireContext().unbindService(connection);
            bound = false;
        }
        if (contactsSubscription != null) {
            contactsSubscription.dispose();
        }
        positions.clear();
        markers.clear();
        binding = null;
        locationOverlay = null;
    }
}
