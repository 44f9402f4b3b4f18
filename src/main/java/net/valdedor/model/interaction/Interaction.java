/*
 * One event of a conversation: a text message, call, contact event or file transfer. Stored as a
 * row of "interactions" for conversations outside swarms; built from daemon messages in swarms,
 * where messageId, parentId and conversationId identify it.
 */
package net.valdedor.model.interaction;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import net.valdedor.model.ConversationHistory;

import unnamed.InteractionType;
import unnamed.MessageStatus;

@DatabaseTable(tableName = "interactions")
public class Interaction {
    @DatabaseField(columnName = "id", generatedId = true)
    public int id;
    @DatabaseField(columnName = "author", index = true)
    public String author;
    @DatabaseField(columnName = "conversation", foreign = true, foreignAutoRefresh = true)
    public ConversationHistory conversation;
    @DatabaseField(columnName = "timestamp", index = true)
    public long timestamp;
    @DatabaseField(columnName = "body")
    public String body;
    @DatabaseField(columnName = "type")
    public String type = InteractionType.INVALID.name();
    @DatabaseField(columnName = "status")
    public String status = MessageStatus.UNKNOWN.name();
    @DatabaseField(columnName = "daemon_id")
    public String daemonId;
    @DatabaseField(columnName = "is_read")
    public int isRead;
    @DatabaseField(columnName = "extra_data")
    public String extraData;

    /** The account that holds it; not stored, since the database is the account's own. */
    public String account;
    public String messageId;
    public String parentId;
    public String conversationId;
    public String replyTo;
    /** The id of the message this one edits, when it is an edit. */
    public String edit;
    public boolean isIncoming;
    /** The contact that wrote it, when known. */
    public unnamed.FilterState contact;
    /** The delivery status of a swarm message on each device that reported one; replaced, never changed in place. */
    public java.util.Map<String, MessageStatus> statusMap = java.util.Collections.emptyMap();
    /** Where a file transfer stands; INVALID for other interactions. */
    public unnamed.TransferState2 transferStatus = unnamed.TransferState2.INVALID;
    /** Reactions to a swarm message: each an interaction of its own (its message id, author's contact and body). */
    public final java.util.ArrayList<Interaction> reactions = new java.util.ArrayList<>();

    public Interaction() {
    }

    /** A row of a raw query, each column as text (id, author, conversation, timestamp, body, type, status, daemon_id, is_read, extra_data). */
    public Interaction(String id, String author, ConversationHistory conversation, String timestamp, String body,
                       String type, String status, String daemonId, String isRead, String extraData) {
        this.id = Integer.parseInt(id);
        this.author = author;
        this.conversation = conversation;
        this.timestamp = Long.parseLong(timestamp);
        this.body = body;
        this.type = type;
        this.status = status;
        this.daemonId = daemonId;
        this.isRead = Integer.parseInt(isRead);
        this.extraData = extraData;
    }

    public Interaction(Interaction other) {
        id = other.id;
        author = other.author;
        conversation = other.conversation;
        timestamp = other.timestamp;
        body = other.body;
        type = other.type;
        status = other.status;
        daemonId = other.daemonId;
        isRead = other.isRead;
        extraData = other.extraData;
        account = other.account;
        messageId = other.messageId;
        parentId = other.parentId;
        conversationId = other.conversationId;
        replyTo = other.replyTo;
        edit = other.edit;
        isIncoming = other.isIncoming;
        contact = other.contact;
        statusMap = other.statusMap;
        transferStatus = other.transferStatus;
        reactions.addAll(other.reactions);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setDaemonId(Long daemonId) {
        this.daemonId = daemonId == null ? null : daemonId.toString();
    }

    public void setConversation(ConversationHistory conversation) {
        this.conversation = conversation;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public InteractionType getType() {
        return InteractionType.valueOf(type);
    }

    public void setType(InteractionType type) {
        this.type = type.name();
    }

    public MessageStatus getStatus() {
        return MessageStatus.valueOf(status);
    }

    public void setStatus(MessageStatus status) {
        this.status = status.name();
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getBody() {
        return body;
    }

    public boolean isRead() {
        return isRead == 1;
    }

    public void read() {
        isRead = 1;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public ConversationHistory getConversation() {
        return conversation;
    }

    /** The daemon's id of a message outside swarms, a decimal number; null when unset or not one. */
    public Long getDaemonId() {
        try {
            return daemonId == null ? null : Long.valueOf(daemonId);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public String getDaemonIdString() {
        return daemonId;
    }

    /** The stored id, as a string. */
    public String getIdString() {
        return Integer.toString(id);
    }

    /** The message text; null for events that have none. */
    public String body() {
        return body;
    }
}
