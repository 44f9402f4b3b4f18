/*
 * The text shown for a file transfer's state next to its size.
 */
package unnamed;

import android.content.Context;

/**
 * Turns a file transfer's state into the short English label shown beside its size, choosing it
 * with a switch over the state enum.
 */
public final class TransferStatusText {
    private TransferStatusText() {
    }

    /** A readable description of the state, e.g. "Ongoing" for TRANSFER_ONGOING. */
    public static String describe(Context context, TransferState2 state) {
        // A null state throws NullPointerException here, because switching on an enum reads its
        // ordinal.
        switch (state) {
            case TRANSFER_CREATED:
                return "Created";
            case TRANSFER_ACCEPTED:
                return "Accepted";
            case TRANSFER_CANCELED:
                return "Canceled";
            // TRANSFER_ERROR falls through to FAILURE, so both states show the same label,
            // "Failed".
            case TRANSFER_ERROR:
            case FAILURE:
                return "Failed";
            case TRANSFER_UNJOINABLE_PEER:
                return "Unjoinable peer";
            case TRANSFER_ONGOING:
                return "Ongoing";
            case TRANSFER_AWAITING_PEER:
                return "Awaiting peer";
            case TRANSFER_AWAITING_HOST:
                return "Awaiting host";
            case TRANSFER_TIMEOUT_EXPIRED:
                return "Timed out";
            case TRANSFER_FINISHED:
                return "Finished";
            case FILE_AVAILABLE:
                return "Available";
            case FILE_REMOVED:
                return "Removed";
            // Any state not listed above yields an empty string instead of a label.
            default:
                return "";
        }
    }
}
