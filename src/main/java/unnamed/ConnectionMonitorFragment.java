/*
 * The connection monitor: an account's contacts, each followed by the connections to its devices
 * (ConversationAdapter rows), read from the daemon every second on its thread and handed to the
 * list by MultiActionHandler kind 8. The account comes as AccountFragment.ACCOUNT_ID_KEY.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.valdedor.daemon.JamiService;
import net.valdedor.daemon.StringMap;

import cx.ring.application.ApplicationHolder;

/**
 * Shows the connection rows in a RecyclerView that it builds in code, without inflating a layout,
 * and refreshes them while its view exists.
 */
public class ConnectionMonitorFragment extends Fragment {
    public static final String TAG = LogUtils.getTag(ConnectionMonitorFragment.class);

    /**
     * Wraps the list built in onCreateView, so it is null until onCreateView has run;
     * onViewCreated hands it to the row handler.
     */
    public ConversationHolder binding;
    public final CompositeDisposable disposables = new CompositeDisposable((byte) 0);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(new ConversationAdapter());
        binding = new ConversationHolder(list);
        return list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String accountId = requireArguments().getString(AccountFragment.ACCOUNT_ID_KEY);
        AccountService accountService = ApplicationHolder.instance.getAccountService();
        // Built once per view and reused for every tick, so each new list of rows goes to the same
        // binding.
        MultiActionHandler showRows = new MultiActionHandler(binding, (byte) 8);
        // The first tick fires at once and then one every second. connections runs on the account
        // service's executor, and only its result moves to the main thread. An exception ends the
        // stream, so after a logged error the rows stop refreshing.
        disposables.add(io.reactivex.Observable.interval(0, 1, TimeUnit.SECONDS, Schedulers.from(accountService.executor))
                .map(tick -> connections(accountService.getAccount(accountId)))
                .observeOn(AppSchedulers.mainThread())
                .subscribe(showRows::accept, error -> Log.e(TAG, "Can't read the connections", error)));
    }

    @Override
    public void onDestroyView() {
        // Clears the subscription before the view is torn down, so no tick is delivered to a list
        // that no longer exists.
        disposables.clear();
        super.onDestroyView();
    }

    /** Each contact with connections, as ContactBinding(its FilterResult, its DeviceConnections). */
    static List<ContactBinding> connections(DeviceAccount account) {
        List<ContactBinding> result = new ArrayList<>();
        // An unknown account gives an empty list, so the screen shows no rows instead of failing.
        if (account == null) {
            return result;
        }
        // Fetched once per call and matched against every contact, so the cost grows with contacts
        // times connections.
        List<StringMap> daemonConnections = JamiService.getConnectionList(account.accountId, "");
        List<FilterState> contacts;
        // Copies the contacts under the account's lock, so the loop below runs on a snapshot and
        // not on the live map.
        synchronized (account) {
            contacts = new ArrayList<>(account.contacts.values());
        }
        for (FilterState contact : contacts) {
            ArrayList<DeviceConnection> devices = new ArrayList<>();
            for (StringMap c : daemonConnections) {
                // A connection belongs to this contact only when its "peer" equals the contact's
                // raw URI.
                if (!contact.uri.getRawUri().equals(c.get("peer"))) {
                    continue;
                }
                ArrayList<String> channels = new ArrayList<>();
                // One more daemon call for each matched connection, to gather its channel names.
                for (StringMap channel : JamiService.getChannelList(account.accountId, c.get("id"))) {
                    channels.add(channel.get("name"));
                }
                // Status is read as an index into DeviceStatus, so "2" gives values()[2]. A value
                // that is missing, not a number or out of range throws, and that ends the polling.
                devices.add(new DeviceConnection(account.accountId, c.get("id"), c.get("device"),
                        DeviceStatus.values()[Integer.parseInt(c.get("status"))], c.get("peer"), c.get("remoteAddress"),
                        channels, Long.parseLong(c.get("connectionTime"))));
            }
            // Contacts with no matching connection get no row.
            if (!devices.isEmpty()) {
                result.add(new ContactBinding(new FilterResult(contact, (EmptyResults) contact.profileSubject.getValue(), null, Options.OFFLINE), devices));
            }
        }
        return result;
    }
}
