/*
 * Receives conversation callbacks from the Jami daemon and routes each one into the app.
 * Collaborative-document events become event objects and are pushed at once onto subjects in
 * manager.collabEvents. Most conversation, reaction and swarm events become tasks that are
 * enqueued on the account service's task queue, with the account and conversation ids passed
 * along, while manager.lock is held. Request and search callbacks act on the account directly.
 * Native daemon containers are converted into Java maps and lists inside the callback, so nothing
 * handed on refers to daemon types.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import net.valdedor.daemon.Blob;
import net.valdedor.daemon.ConversationCallback;
import net.valdedor.daemon.StringMap;
import net.valdedor.daemon.StringVect;
import net.valdedor.daemon.SwarmMessage;
import net.valdedor.daemon.SwarmMessageVect;
import net.valdedor.daemon.VectMap;

public final class ConversationCallbackBridge extends ConversationCallback
{
    /**
     * Supplies the lock, the collaborative event subjects and the account service that every
     * callback uses. It is set once in the constructor.
     */
    public final DaemonService manager;
    
    public ConversationCallbackBridge(final DaemonService manager) {
        this.manager = manager;
    }
    
    /**
     * Collaborative callbacks take no lock and use no task queue. Each one emits its event
     * directly from within the daemon callback onto its own subject.
     */
    public void collaborativeAttachmentAdded(final String accountId, final String conversationId, final String documentId, final String fileId) {
        this.manager.collabEvents.attachmentAdds.onNext(new AttachmentAddedEvent(accountId, conversationId, documentId, fileId));
    }
    
    public void collaborativeAwarenessChanged(final String accountId, final String conversationId, final String documentId, final String peerId, final long eventTime, final String state) {
        this.manager.collabEvents.awarenessChanges.onNext(new AwarenessChangedEvent(accountId, conversationId, documentId, peerId, eventTime, state));
    }
    
    public void collaborativeDocumentRemoved(final String accountId, final String conversationId, final String documentId, final boolean removed) {
        this.manager.collabEvents.documentRemovals.onNext(new DocumentRemovedEvent(accountId, conversationId, documentId, removed));
    }
    
    public void collaborativeDocumentRenamed(final String accountId, final String conversationId, final String documentId, final String newName) {
        this.manager.collabEvents.documentRenames.onNext(new DocumentRenamedEvent(accountId, conversationId, documentId, newName));
    }
    
    public void collaborativeDocumentUpdate(final String accountId, final String conversationId, final String documentId, final Blob blob) {
        // The blob is turned into a byte array here. requireNonNull throws NullPointerException if
        // that array is null, so subscribers never receive a null payload.
        this.manager.collabEvents.documentUpdates.onNext(new DocumentUpdateEvent(accountId, conversationId, documentId, Objects.requireNonNull(blob.getBytes())));
    }
    
    public void collaborativeParticipantLeft(final String accountId, final String conversationId, final String documentId, final String peerId, final long eventTime) {
        this.manager.collabEvents.participantLeaves.onNext(new ParticipantLeftEvent(accountId, conversationId, documentId, peerId, eventTime));
    }
    
    public void conversationMemberEvent(final String accountId, final String conversationId, final String memberId, final int event) {
        final DaemonService manager = this.manager;
        // Holding manager.lock makes enqueue calls from concurrent callbacks run one at a time.
        // The member event is not applied here; it is wrapped in a task and handed to taskQueue
        // with its account and conversation ids.
        synchronized (manager.lock) {
            manager.accountService.taskQueue.enqueue(accountId, conversationId, new ConversationMemberCallback(manager.accountService, accountId, conversationId, memberId, event));
        }
    }
    
    public void conversationPreferencesUpdated(final String accountId, final String conversationId, final StringMap preferences) {
        final DaemonService manager = this.manager;
        synchronized (manager.lock) {
            // Preferences and profile updates share ConversationMapTask, told apart by the last
            // byte: 1 for preferences and 0 for profile. Preferences are converted with toNative,
            // while the profile uses toNativeFromUtf8.
            manager.accountService.taskQueue.enqueue(accountId, conversationId, new ConversationMapTask(manager.accountService, accountId, conversationId, preferences.toNative(), (byte)1));
        }
    }
    
    public void conversationProfileUpdated(final String accountId, final String conversationId, final StringMap profile) {
        final DaemonService manager = this.manager;
        synchronized (manager.lock) {
            manager.accountService.taskQueue.enqueue(accountId, conversationId, new ConversationMapTask(manager.accountService, accountId, conversationId, profile.toNativeFromUtf8(), (byte)0));
        }
    }
    
    public void conversationReady(final String accountId, final String conversationId) {
        final DaemonService manager = this.manager;
        synchronized (manager.lock) {
            manager.accountService.taskQueue.enqueue(accountId, conversationId, new ForSelect(manager.accountService, accountId, conversationId, (byte)0));
        }
    }
    
    public void conversationRemoved(final String accountId, final String conversationId) {
        final DaemonService manager = this.manager;
        // Removal is not queued. It runs inside the callback while the lock is held.
        synchronized (manager.lock) {
            manager.accountService.removeConversation(accountId, conversationId);
        }
    }
    
    public void conversationRequestDeclined(final String accountId, final String conversationId) {
        final AccountService accountService = this.manager.accountService;
        // No lock is taken on this path.
        AppLog.info("r5", "conversation request for " + conversationId + " is declined");
        final DeviceAccount account = accountService.getAccount(accountId);
        // An unknown account is ignored. Otherwise the pending request keyed by swarm: plus the
        // conversation id is removed.
        if (account != null) {
            account.removeRequest(new ContactAccount("swarm:", conversationId));
        }
    }
    
    public void conversationRequestReceived(final String accountId, final String conversationId, final StringMap metadata) {
        final AccountService accountService = this.manager.accountService;
        final HashMap<String, String> nativeFromUtf8 = metadata.toNativeFromUtf8();
        AppLog.debug("r5", "ConversationCallback: conversationRequestReceived " + accountId + '/' + conversationId + ' ' + nativeFromUtf8.size());
        final DeviceAccount account = accountService.getAccount(accountId);
        // An unknown account and an empty conversation id both fall through to the "unable to find
        // account" log.
        if (account != null && conversationId.length() != 0) {
            final Pattern pattern = ContactAccount.PATTERN;
            // A missing from or received entry throws NullPointerException. A received value that
            // is not a number throws NumberFormatException.
            final ContactAccount remote = new ContactAccount(null, Objects.requireNonNull(nativeFromUtf8.get("from")));
            final String id = account.accountId;
            final long received = Long.parseLong(Objects.requireNonNull(nativeFromUtf8.get("received")));
            final ContactAccount to = new ContactAccount("swarm:", conversationId);
            // The profile is built from the whole metadata map, not from selected keys.
            final ConversationProfile profile = accountService.profileFactory.create((Map<?, ?>)nativeFromUtf8);
            final String modeValue = nativeFromUtf8.get("mode");
            ConversationMode mode;
            // The mode falls back to OneToOne when the entry is absent or its integer has no
            // BY_VALUE mapping. A mode string that is not an integer throws NumberFormatException.
            if (modeValue == null || (mode = ConversationMode.BY_VALUE.get(Integer.parseInt(modeValue))) == null) {
                mode = ConversationMode.OneToOne;
            }
            // received is multiplied by 1000 before it is stored, so a value of 5 becomes 5000.
            final ConversationRequest request = new ConversationRequest(id, remote, received * 1000L, to, profile, mode);
            account.addRequest(request);
            // Published like the requests loaded at start, so the conversation manager hears of it.
            accountService.requestEvents.onNext(request);
            accountService.lookupPeer(account, remote.getRawRingId());
            return;
        }
        AppLog.debug("r5", "conversationRequestReceived: unable to find account");
    }
    
    public void messagesFound(final long requestId, final String accountId, final String conversationId, final VectMap vectMap) {
        final AccountService accountService = this.manager.accountService;
        final ArrayList<Map<String, String>> nativeMapVect = vectMap.toNative();
        final ConcurrentHashMap<Long, ResultObserver> searchRequests = accountService.searchRequests;
        // An empty conversation id is treated as the end of a search. The observer is removed from
        // searchRequests and completed, so later results for that requestId find no observer.
        if (conversationId.length() == 0) {
            final ResultObserver observer = searchRequests.remove(requestId);
            if (observer != null) {
                observer.onComplete();
                return;
            }
        }
        else if (!nativeMapVect.isEmpty()) {
            final DeviceAccount account = accountService.getAccount(accountId);
            if (account != null) {
                final ConversationModel conversation = account.getConversation(conversationId);
                if (conversation != null) {
                    final ResultObserver observer = searchRequests.get(requestId);
                    if (observer != null) {
                        final ArrayList<Object> results = new ArrayList<Object>(CollectionUtils.sizeOrDefault((Iterable)nativeMapVect, 10));
                        for (final Map<String, String> item : nativeMapVect) {
                            results.add(accountService.parseMessage(account, conversation, item));
                        }
                        observer.onNext(new SearchResult(results));
                    }
                }
            }
        }
    }
    
    public void reactionAdded(final String accountId, final String conversationId, final String messageId, final StringMap reaction) {
        final DaemonService manager = this.manager;
        synchronized (manager.lock) {
            // ReactionTask kind 0 carries the whole reaction map. Kind 1, used for removal,
            // carries only the reaction id.
            manager.accountService.taskQueue.enqueue(accountId, conversationId, new ReactionTask(manager.accountService, accountId, conversationId, messageId, reaction.toNative(), (byte)0));
        }
    }
    
    public void reactionRemoved(final String accountId, final String conversationId, final String messageId, final String reactionId) {
        final DaemonService manager = this.manager;
        synchronized (manager.lock) {
            manager.accountService.taskQueue.enqueue(accountId, conversationId, new ReactionTask(manager.accountService, accountId, conversationId, messageId, reactionId, (byte)1));
        }
    }
    
    public void swarmLoaded(final long requestId, final String accountId, final String conversationId, final SwarmMessageVect SwarmMessageVect, final StringVect StringVect) {
        final DaemonService manager = this.manager;
        synchronized (manager.lock) {
            final AccountService accountService = manager.accountService;
            // Every SwarmMessage is converted inside the callback, so the queued task holds only
            // Java objects. A null id, type, parent or converted map throws NullPointerException
            // and discards the whole batch.
            final ArrayList<Object> list = new ArrayList<Object>(CollectionUtils.sizeOrDefault((Iterable)SwarmMessageVect, 10));
            final Iterator<SwarmMessage> iterator = SwarmMessageVect.iterator();
            while (iterator.hasNext()) {
                final SwarmMessage msg = iterator.next();
                // The status is copied into a new HashMap.
                list.add(new MessageData(Objects.requireNonNull(msg.getId()), Objects.requireNonNull(msg.getType()), Objects.requireNonNull(msg.getLinearizedParent()), Objects.requireNonNull(msg.getBody().toNative()), Objects.requireNonNull(msg.getReactions().toNative()), Objects.requireNonNull(msg.getEditions().toNative()), new HashMap<>(msg.getStatus())));
            }
            // The task keeps the requestId so the loaded page can be matched to its request.
            accountService.taskQueue.enqueue(accountId, conversationId, new LoadMessageTask(accountService, requestId, accountId, conversationId, list));
        }
    }
    
    public void swarmMessageReceived(final String accountId, final String conversationId, final SwarmMessage swarmMessage) {
        final DaemonService manager = this.manager;
        synchronized (manager.lock) {
            // Received and updated messages share ConversationUpdateTask: kind 1 marks a new
            // message and kind 0 an update. Both use the same MessageData conversion.
            manager.accountService.taskQueue.enqueue(accountId, conversationId, new ConversationUpdateTask(manager.accountService, accountId, conversationId, new MessageData(Objects.requireNonNull(swarmMessage.getId()), Objects.requireNonNull(swarmMessage.getType()), Objects.requireNonNull(swarmMessage.getLinearizedParent()), Objects.requireNonNull(swarmMessage.getBody().toNative()), Objects.requireNonNull(swarmMessage.getReactions().toNative()), Objects.requireNonNull(swarmMessage.getEditions().toNative()), new HashMap<>(swarmMessage.getStatus())), (byte)1));
        }
    }
    
    public void swarmMessageUpdated(final String accountId, final String conversationId, final SwarmMessage swarmMessage) {
        final DaemonService manager = this.manager;
        synchronized (manager.lock) {
            manager.accountService.taskQueue.enqueue(accountId, conversationId, new ConversationUpdateTask(manager.accountService, accountId, conversationId, new MessageData(Objects.requireNonNull(swarmMessage.getId()), Objects.requireNonNull(swarmMessage.getType()), Objects.requireNonNull(swarmMessage.getLinearizedParent()), Objects.requireNonNull(swarmMessage.getBody().toNative()), Objects.requireNonNull(swarmMessage.getReactions().toNative()), Objects.requireNonNull(swarmMessage.getEditions().toNative()), new HashMap<>(swarmMessage.getStatus())), (byte)0));
        }
    }
}
