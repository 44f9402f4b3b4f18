/*
 * A Runnable that applies a status update for one message, from one device, to the matching
 * account. If the account is unknown, nothing happens. There are two paths. For an empty
 * conversation ID on a non-Jami account, the history service is updated and this thread waits for
 * the result, which is then published on the account's messageUpdates. Otherwise the interaction
 * in the conversation is updated under the conversation's lock, and an UPDATE event is published
 * on the conversation's updates.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.valdedor.model.interaction.Interaction;

public final class MessageStatusUpdater implements Runnable {
    public final String accountId;
    public final String conversationId;
    public final String deviceId;
    public final String interactionId;
    public final DaemonService service;
    public final int statusCode;

    public MessageStatusUpdater(DaemonService messageServiceHolder, String accountId, String conversationId, String interactionId, String deviceId, int statusCode) {
        this.service = messageServiceHolder;
        this.accountId = accountId;
        this.conversationId = conversationId;
        this.interactionId = interactionId;
        this.deviceId = deviceId;
        this.statusCode = statusCode;
    }

    @Override // java.lang.Runnable
    public final void run() {
        DaemonService service = this.service;
        String accountId = this.accountId;
        String conversationId = this.conversationId;
        String interactionId = this.interactionId;
        String deviceId = this.deviceId;
        int statusCode = this.statusCode;
        AccountService accountService = service.accountService;
        DeviceAccount account = accountService.getAccount(accountId);
        if (account != null) {
            MessageStatus interactionStatus;
            try {
                interactionStatus = MessageStatus.entries.get(statusCode);
            } catch (ArrayIndexOutOfBoundsException e) {
                // An out-of-range code turns into INVALID for the history update instead of
                // failing.
                interactionStatus = MessageStatus.INVALID;
            }
            if (conversationId.length() == 0 && !account.isJami()) {
                // Legacy message: update the history and wait for the result
                AppDatabase historyService = accountService.historyService;
                StatusUpdateTask task = new StatusUpdateTask(historyService, accountId, interactionId, deviceId, interactionStatus, interactionStatus, (byte) 0);
                // The history update runs on the history service's scheduler, while this thread
                // blocks below until the update completes.
                Single single = new BackgroundSingle(task, (byte) 5).l(historyService.scheduler);
                ErrorConsumer onError = ErrorConsumer.INSTANCE;
                BlockingResultObserver observer = new BlockingResultObserver(1);
                single.j(observer);
                try {
                    if (observer.getCount() != 0L) {
                        try {
                            // If interrupted while waiting, the pending update is cancelled and
                            // the interruption is passed to the error consumer. No update is
                            // published.
                            observer.await();
                        } catch (InterruptedException e) {
                            observer.cancelled = true;
                            io.reactivex.disposables.Disposable upstream = observer.upstream;
                            if (upstream != null) {
                                upstream.dispose();
                            }
                            onError.accept(e);
                            return;
                        }
                    }
                    Throwable error = observer.error;
                    if (error != null) {
                        onError.accept(error);
                    } else {
                        Object value = observer.value;
                        // A successful update that produced no value publishes nothing.
                        if (value != null) {
                            MessageStatusUpdate update = (MessageStatusUpdate) value;
                            accountService.messageUpdates.onNext(update);
                        }
                    }
                } catch (Throwable e) {
                    // Fatal errors are rethrown; any other failure goes to the global error
                    // plugins.
                    Exceptions.rethrowFatal(e);
                    ErrorLogger.onError(e);
                }
            } else {
                ConversationModel conversation = account.getConversation(conversationId);
                if (conversation != null) {
                    ContactAccount contactUri = new ContactAccount(null, deviceId);
                    // The lock keeps the interaction lookup, status changes, map replacement and
                    // event emission atomic with respect to other code that locks the same
                    // conversation.
                    synchronized (conversation) {
                        Interaction interaction = conversation.messages.get(interactionId);
                        if (interaction != null) {
                            if (interactionStatus == MessageStatus.DISPLAYED) {
                                FilterState contact = conversation.findContact(contactUri);
                                // A display receipt moves the last-displayed marker only when the
                                // device belongs to a contact that is not the user.
                                if (contact != null && !contact.isUser) {
                                    conversation.setMemberLastDisplayed(deviceId, interactionId);
                                }
                            } else if (interactionStatus != MessageStatus.SENDING) {
                                interaction.setStatus(interactionStatus);
                            }
                            if (interactionStatus == MessageStatus.SUCCESS) {
                                // Each SUCCESS receipt moves the conversation's last-delivered
                                // marker to this interaction.
                                conversation.setLastDelivered(interactionId);
                            }
                            Map statusMap = interaction.statusMap;
                            Map map;
                            // The status map is replaced, not changed in place. The first entry
                            // becomes a singleton map. Later entries copy the map in insertion
                            // order, so {devA: SENDING} plus devB SUCCESS gives {devA: SENDING,
                            // devB: SUCCESS}. A repeated device overwrites its own value.
                            if (statusMap.isEmpty()) {
                                map = Collections.singletonMap(deviceId, interactionStatus);
                            } else {
                                AbstractMap copy = new LinkedHashMap<>(statusMap);
                                copy.put(deviceId, interactionStatus);
                                map = copy;
                            }
                            interaction.statusMap = map;
                            // Subscribers are notified while the lock is still held, after the new
                            // map has been set.
                            conversation.updates.onNext(interaction);
                        }
                    }
                }
            }
        }
    }
}
