/*
 * Starts and stops the daemon and hands its events to the account service. The events come on
 * the daemon's threads and are taken while lock is held, so they are handed on one at a time and
 * in the order the daemon sent them: account events are applied at once; conversation events are
 * mostly enqueued on the account service's task queue, as tasks holding only Java values (daemon
 * containers are copied first); collaborative-document events go onto collabEvents.
 */
package unnamed;

import net.valdedor.daemon.Callback;
import net.valdedor.daemon.ConfigurationCallback;
import net.valdedor.daemon.JamiService;
import net.valdedor.daemon.StringMap;
import net.valdedor.daemon.VectMap;

public final class DaemonService {
    public static final String TAG = "DaemonService";

    public final Object lock = new Object();
    public final AccountService accountService;
    public final CollabEvents collabEvents = new CollabEvents();
    public volatile boolean isStarted;
    /** Where call state changes are published (its eventSubject), and the calls kept for the screens; set by the app. */
    public ServiceHolder runtime;
    public CallService callService;

    public DaemonService(AccountService accountService) {
        this.accountService = accountService;
        accountService.daemonService = this;
    }

    /**
     * Starts the daemon with this service's account and call callbacks and the conversation callbacks of
     * ConversationCallbackBridge, then loads its accounts.
     */
    public void startDaemon() {
        synchronized (lock) {
            if (isStarted) return;
            JamiService.init(new ConfigurationEvents(), new CallEvents(), new ConversationCallbackBridge(this));
            isStarted = true;
            accountService.loadAccountsFromDaemon();
        }
    }

    public void stopDaemon() {
        synchronized (lock) {
            if (!isStarted) return;
            JamiService.fini();
            isStarted = false;
        }
    }

    private final class ConfigurationEvents extends ConfigurationCallback {
        @Override
        public void accountsChanged() {
            synchronized (lock) {
                accountService.onAccountsChanged();
            }
        }

        @Override
        public void newBuddyNotification(String accountId, String buddyUri, int status, String lineStatus) {
            accountService.presenceUpdates.onNext(new PresenceNews(accountId, buddyUri, Options.values()[status]));
        }

        @Override
        public void registeredNameFound(String accountId, String requestedName, int state, String address, String name) {
            synchronized (lock) {
                accountService.onRegisteredNameFound(accountId, requestedName, state, address, name);
            }
        }

        @Override
        public void addDeviceStateChanged(String accountId, long operationId, int state, StringMap details) {
            synchronized (lock) {
                accountService.onAddDeviceStateChanged(accountId, operationId, state, details.toNative());
            }
        }

        @Override
        public void deviceAuthStateChanged(String accountId, int state, StringMap details) {
            synchronized (lock) {
                accountService.onDeviceAuthStateChanged(accountId, state, details.toNative());
            }
        }

        @Override
        public void contactAdded(String accountId, String uri, boolean confirmed) {
            synchronized (lock) {
                accountService.onContactAdded(accountId, uri, confirmed);
            }
        }

        @Override
        public void contactRemoved(String accountId, String uri, boolean banned) {
            synchronized (lock) {
                accountService.onContactRemoved(accountId, uri, banned);
            }
        }

        /** The account's devices changed (one was renamed, added or revoked): the account's list follows. */
        @Override
        public void knownDevicesChanged(String accountId, net.valdedor.daemon.StringMap devices) {
            synchronized (lock) {
                DeviceAccount account = accountService.getAccount(accountId);
                if (account != null) {
                    account.devices = AccountService.deviceEntries(devices.toNative());
                }
                accountService.onAccountsChanged();
            }
        }

        /** The account's registration changed (it was turned on or off): its details are read again. */
        @Override
        public void registrationStateChanged(String accountId, String state, int code, String detail) {
            synchronized (lock) {
                accountService.onAccountsChanged();
            }
        }

        /** The account's own profile was saved: its name and picture (Base64) become the account's profile. */
        @Override
        public void accountProfileReceived(String accountId, String name, String photo) {
            DeviceAccount account = accountService.getAccount(accountId);
            if (account != null) {
                byte[] bytes = photo.isEmpty() ? null : android.util.Base64.decode(photo, android.util.Base64.DEFAULT);
                EmptyResults profile = new EmptyResults(name, null, bytes != null ? BitmapCodec.decode(bytes) : null);
                synchronized (account) {
                    account.cacheWrapper = ImageLoader.just(profile);
                    account.cacheHolder.publish(account.cacheWrapper);
                }
                account.profile.onNext(profile);
            }
        }

        @Override
        public void accountMessageStatusChanged(String accountId, String conversationId, String peer, String messageId, int state) {
            accountService.executor.execute(new MessageStatusUpdater(DaemonService.this, accountId, conversationId, messageId, peer, state));
        }

        /** A location share's message (application/geo) becomes a LocationEvent of the account service's transfer events. */
        @Override
        public void incomingAccountMessage(String accountId, String messageId, String from, StringMap messages) {
            ((DispatchBase) SharedFunctions.geoLocationMapper.apply(new IncomingMessage(accountId, null, from, messages)))
                    .subscribe(new DisposableWrapper(accountService.transferEvents::onNext, io.reactivex.internal.functions.Functions.emptyConsumer()));
        }

        @Override
        public void dataTransferEvent(String accountId, String conversationId, String interactionId, String fileId, int eventCode) {
            accountService.onDataTransferEvent(accountId, conversationId, interactionId, fileId, eventCode);
        }
    }

    /**
     * Call events: each state change of a call becomes a CallEvent (its contact, direction and
     * media from the call's details) published on the runtime's eventSubject, and the call
     * service's copy of the call follows it; an incoming call is kept there too.
     */
    private final class CallEvents extends Callback {
        @Override
        public void callStateChanged(String accountId, String callId, String state, int detailCode) {
            StringMap details = JamiService.getCallDetails(accountId, callId);
            CallState callState;
            switch (state) {
                case "INCOMING":
                    callState = CallState.RINGING;
                    break;
                default:
                    try {
                        callState = CallState.valueOf(state);
                    } catch (IllegalArgumentException e) {
                        callState = CallState.NONE;
                    }
            }
            CallEvent event = new CallEvent(accountId, callId, callState, "0".equals(details.get("CALL_TYPE")),
                    "false".equals(details.get("AUDIO_ONLY")));
            DeviceAccount account = accountService.getAccount(accountId);
            String peer = details.get("PEER_NUMBER");
            if (account != null && peer != null) event.contact = account.getContact(ContactAccount.fromString(peer));
            CallService calls = callService;
            if (calls != null) {
                if (event.incoming && callState == CallState.RINGING) {
                    CallSession incoming = new CallSession(accountId, callId);
                    incoming.incoming = true;
                    incoming.video = event.video;
                    incoming.peer = peer;
                    if (calls.calls.putIfAbsent(callId, incoming) == null) calls.addToTelecom(incoming);
                }
                calls.callStateChanged(callId, callState);
            }
            ServiceHolder events = runtime;
            if (events != null) events.eventSubject.onNext(event);
        }

        @Override
        public void conferenceChanged(String accountId, String confId, String state) {
            CallService calls = callService;
            if (calls != null) calls.conferenceChanged(confId, new java.util.ArrayList<>(JamiService.getParticipantList(accountId, confId)), null);
        }

        @Override
        public void conferenceRemoved(String accountId, String confId) {
            CallService calls = callService;
            if (calls != null) calls.conferenceChanged(confId, java.util.Collections.emptyList(), null);
        }

        @Override
        public void onConferenceInfosUpdated(String confId, VectMap infos) {
            java.util.ArrayList<String> uris = new java.util.ArrayList<>();
            java.util.ArrayList<java.util.Map<String, String>> all = new java.util.ArrayList<>();
            for (StringMap info : infos) {
                uris.add(info.get("uri"));
                all.add(new java.util.HashMap<>(info));
            }
            CallService calls = callService;
            if (calls != null) {
                calls.participantInfos.put(confId, all);
                calls.conferenceChanged(confId, null, uris);
            }
        }
    }
}
