/*
 * What an interaction of a conversation is.
 */
package unnamed;

public enum InteractionType {
    INVALID, TEXT, CALL, CONTACT, DATA_TRANSFER;

    /** The type of a daemon message type; unknown types are INVALID. */
    public static InteractionType fromMessageType(String type) {
        if (type == null) return INVALID;
        switch (type) {
            case "text/plain":
                return TEXT;
            case "application/call-history+json":
                return CALL;
            case "member":
                return CONTACT;
            case "application/data-transfer+json":
                return DATA_TRANSFER;
            default:
                return INVALID;
        }
    }
}
