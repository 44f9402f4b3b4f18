/*
 * Starts and stops the daemon and hands its events to the account service. The events come on
 * the daemon's threads and are taken while lock is held, so they are handed on one at a time and
 * in the order the daemon sent them: account events are applied at once; conversation events are
 * mostly enqueued on the account service's task queue, as tasks holding only Java values (daemon
 * containers are copied first); collaborative-document events go onto collabEvents.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.valdedor.daemon.Blob;
import net.valdedor.daemon.ConfigurationCallback;
import net.valdedor.daemon.ConversationCallback;
import net.valdedor.daemon.JamiService;
import net.valdedor.daemon.StringMap;
import net.valdedor.daemon.StringVect;
import net.valdedor.daemon.SwarmMessage;
import net.valdedor.daemon.SwarmMessageVect;

public final class DaemonService {
    public static final String TAG = "DaemonService";

    public final Object lock = new Object();
    public final AccountService accountService;
    public final CollabEvents collabEvents = new CollabEvents();
    public volatile boolean isStarted;

    public DaemonService(AccountService accountService) {
        this.accountService = accountService;
    }

    /** Starts the daemon with this service's callbacks, then loads its accounts. */
    public void startDaemon() {
        synchronized (lock) {
            if (isStarted) return;
            JamiService.init(new ConfigurationEvents(), new ConversationEvents());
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

    static MessageData toMessageData(SwarmMessage message) {
        return new MessageData(message.getId(), message.getType(), message.getLinearizedParent(), message.getBody().toNative(),
                message.getReactions().toNative(), message.getEditions().toNative(), new HashMap<>(message.getStatus()));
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
            synchronized (lock) {
                accountService.onMessageStatusChanged(accountId, conversationId, peer, messageId, state);
            }
        }
    }

    private final class ConversationEvents extends ConversationCallback {
        @Override
        public void conversationReady(String accountId, String conversationId) {
            synchronized (lock) {
                accountService.taskQueue.enqueue(accountId, conversationId, new ForSelect(accountService, accountId, conversationId, (byte) 0));
            }
        }

        @Override
        public void conversationRemoved(String accountId, String conversationId) {
            synchronized (lock) {
                accountService.removeConversation(accountId, conversationId);
            }
        }

        @Override
        public void conversationRequestReceived(String accountId, String conversationId, StringMap metadata) {
            accountService.onConversationRequestReceived(accountId, conversationId, metadata.toNativeFromUtf8());
        }

        @Override
        public void conversationRequestDeclined(String accountId, String conversationId) {
            accountService.onConversationRequestDeclined(accountId, conversationId);
        }

        @Override
        public void conversationMemberEvent(String accountId, String conversationId, String memberId, int event) {
            synchronized (lock) {
                accountService.taskQueue.enqueue(accountId, conversationId, new MemberEventTask(accountService, accountId, conversationId, memberId, event));
            }
        }

        @Override
        public void conversationPreferencesUpdated(String accountId, String conversationId, StringMap preferences) {
            synchronized (lock) {
                accountService.taskQueue.enqueue(accountId, conversationId, new ConversationMapTask(accountService, accountId, conversationId, preferences.toNative(), (byte) 1));
            }
        }

        @Override
        public void conversationProfileUpdated(String accountId, String conversationId, StringMap profile) {
            synchronized (lock) {
                accountService.taskQueue.enqueue(accountId, conversationId, new ConversationMapTask(accountService, accountId, conversationId, profile.toNativeFromUtf8(), (byte) 0));
            }
        }

        @Override
        public void reactionAdded(String accountId, String conversationId, String messageId, StringMap reaction) {
            synchronized (lock) {
                accountService.taskQueue.enqueue(accountId, conversationId, new ReactionTask(accountService, accountId, conversationId, messageId, reaction.toNative(), (byte) 0));
            }
        }

        @Override
        public void reactionRemoved(String accountId, String conversationId, String messageId, String reactionId) {
            synchronized (lock) {
                accountService.taskQueue.enqueue(accountId, conversationId, new ReactionTask(accountService, accountId, conversationId, messageId, reactionId, (byte) 1));
            }
        }

        @Override
        public void swarmLoaded(long requestId, String accountId, String conversationId, SwarmMessageVect messages, StringVect parents) {
            synchronized (lock) {
                List<MessageData> list = new ArrayList<>(messages.size());
                for (SwarmMessage message : messages) {
                    list.add(toMessageData(message));
                }
                accountService.taskQueue.enqueue(accountId, conversationId, (Runnable) () -> accountService.onSwarmLoaded(accountId, conversationId, list));
            }
        }

        @Override
        public void swarmMessageReceived(String accountId, String conversationId, SwarmMessage message) {
            synchronized (lock) {
                MessageData data = toMessageData(message);
                accountService.taskQueue.enqueue(accountId, conversationId, (Runnable) () -> accountService.onSwarmMessage(accountId, conversationId, data, true));
            }
        }

        @Override
        public void swarmMessageUpdated(String accountId, String conversationId, SwarmMessage message) {
            synchronized (lock) {
                MessageData data = toMessageData(message);
                accountService.taskQueue.enqueue(accountId, conversationId, (Runnable) () -> accountService.onSwarmMessage(accountId, conversationId, data, false));
            }
        }

        @Override
        public void collaborativeAttachmentAdded(String accountId, String conversationId, String documentId, String fileId) {
            collabEvents.attachmentAdds.onNext(new AttachmentAddedEvent(accountId, conversationId, documentId, fileId));
        }

        @Override
        public void collaborativeAwarenessChanged(String accountId, String conversationId, String documentId, String peerId, long eventTime, String state) {
            collabEvents.awarenessChanges.onNext(new AwarenessChangedEvent(accountId, conversationId, documentId, peerId, eventTime, state));
        }

        @Override
        public void collaborativeDocumentRemoved(String accountId, String conversationId, String documentId, boolean removed) {
            collabEvents.documentRemovals.onNext(new DocumentRemovedEvent(accountId, conversationId, documentId, removed));
        }

        @Override
        public void collaborativeDocumentRenamed(String accountId, String conversationId, String documentId, String newName) {
            collabEvents.documentRenames.onNext(new DocumentRenamedEvent(accountId, conversationId, documentId, newName));
        }

        @Override
        public void collaborativeDocumentUpdate(String accountId, String conversationId, String documentId, Blob blob) {
            collabEvents.documentUpdates.onNext(new DocumentUpdateEvent(accountId, conversationId, documentId, blob.getBytes()));
        }

        @Override
        public void collaborativeParticipantLeft(String accountId, String conversationId, String documentId, String peerId, long eventTime) {
            collabEvents.participantLeaves.onNext(new ParticipantLeftEvent(accountId, conversationId, documentId, peerId, eventTime));
        }
    }
}
