/*
 * Starts and stops the daemon and hands its events to the account service. The events come on
 * the daemon's threads and are taken while lock is held, so they are handed on one at a time and
 * in the order the daemon sent them: account events are applied at once; conversation events are
 * mostly enqueued on the account service's task queue, as tasks holding only Java values (daemon
 * containers are copied first); collaborative-document events go onto collabEvents.
 */
package unnamed;

import net.valdedor.daemon.ConfigurationCallback;
import net.valdedor.daemon.JamiService;
import net.valdedor.daemon.StringMap;

public final class DaemonService {
    public static final String TAG = "DaemonService";

    public final Object lock = new Object();
    public final AccountService accountService;
    public final CollabEvents collabEvents = new CollabEvents();
    public volatile boolean isStarted;

    public DaemonService(AccountService accountService) {
        this.accountService = accountService;
    }

    /**
     * Starts the daemon with this service's account callbacks and the conversation callbacks of
     * ConversationCallbackBridge, then loads its accounts.
     */
    public void startDaemon() {
        synchronized (lock) {
            if (isStarted) return;
            JamiService.init(new ConfigurationEvents(), new ConversationCallbackBridge(this));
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

        @Override
        public void accountMessageStatusChanged(String accountId, String conversationId, String peer, String messageId, int state) {
            accountService.executor.execute(new MessageStatusUpdater(DaemonService.this, accountId, conversationId, messageId, peer, state));
        }
    }
}
