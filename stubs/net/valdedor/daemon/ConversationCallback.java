/*
 * Stand-in for the daemon's SWIG director class for conversation events; part of the in-memory
 * daemon replacement (see JamiService). The app subclasses it and registers the instance with
 * JamiService.init; every method does nothing until overridden.
 */
package net.valdedor.daemon;

public class ConversationCallback {
    public void collaborativeAttachmentAdded(String accountId, String conversationId, String documentId, String fileId) {}
    public void collaborativeAwarenessChanged(String accountId, String conversationId, String documentId, String peerId, long eventTime, String state) {}
    public void collaborativeDocumentRemoved(String accountId, String conversationId, String documentId, boolean removed) {}
    public void collaborativeDocumentRenamed(String accountId, String conversationId, String documentId, String newName) {}
    public void collaborativeDocumentUpdate(String accountId, String conversationId, String documentId, Blob blob) {}
    public void collaborativeParticipantLeft(String accountId, String conversationId, String documentId, String peerId, long eventTime) {}
    public void conversationMemberEvent(String accountId, String conversationId, String memberId, int event) {}
    public void conversationPreferencesUpdated(String accountId, String conversationId, StringMap preferences) {}
    public void conversationProfileUpdated(String accountId, String conversationId, StringMap profile) {}
    public void conversationReady(String accountId, String conversationId) {}
    public void conversationRemoved(String accountId, String conversationId) {}
    public void conversationRequestDeclined(String accountId, String conversationId) {}
    public void conversationRequestReceived(String accountId, String conversationId, StringMap metadata) {}
    public void messagesFound(long requestId, String accountId, String conversationId, VectMap messages) {}
    public void reactionAdded(String accountId, String conversationId, String messageId, StringMap reaction) {}
    public void reactionRemoved(String accountId, String conversationId, String messageId, String reactionId) {}
    public void swarmLoaded(long requestId, String accountId, String conversationId, SwarmMessageVect messages, StringVect parents) {}
    public void swarmMessageReceived(String accountId, String conversationId, SwarmMessage message) {}
    public void swarmMessageUpdated(String accountId, String conversationId, SwarmMessage message) {}
}
