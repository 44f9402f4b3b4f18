/*
 * Delivery state of a message, in the daemon's numbering (entries index = daemon status).
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public enum MessageStatus {
    UNKNOWN, SENDING, SUCCESS, DISPLAYED, FAILURE, CANCELLED,
    /** A status code the app does not know. */
    INVALID;

    public static final List<MessageStatus> entries = Collections.unmodifiableList(Arrays.asList(values()));

    public static MessageStatus fromInt(int status) {
        return status >= 0 && status < entries.size() ? entries.get(status) : INVALID;
    }
}
