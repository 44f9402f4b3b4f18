/*
 * Names one file transfer: the account, the conversation and the message id that carries it.
 */
package unnamed;

import java.util.Objects;

/**
 * Identifies one file transfer by value: two keys are equal exactly when their account,
 * conversation and message ids all match, and hashCode uses those same three fields, so keys work
 * as hash map keys.
 */
public final class TransferKey {
    public final String accountId;
    public final String conversationId;
    public final String messageId;

    public TransferKey(String accountId, String conversationId, String messageId) {
        this.accountId = accountId;
        this.conversationId = conversationId;
        this.messageId = messageId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TransferKey)) return false;
        TransferKey other = (TransferKey) o;
        return accountId.equals(other.accountId) && conversationId.equals(other.conversationId) && messageId.equals(other.messageId);
    }

    @Override
    public int hashCode() {
        // Hashing the same fields that equals compares means keys equal by equals always get equal
        // hashes.
        return Objects.hash(accountId, conversationId, messageId);
    }
}
