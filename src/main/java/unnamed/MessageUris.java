/*
 * Addresses of the app's conversations as content uris: BASE_URI followed by the account id and
 * the conversation's address, as the app's screens open them.
 */
package unnamed;

import android.net.Uri;

public final class MessageUris {
    public static final String AUTHORITY = "cx.ring";
    public static final Uri BASE_URI = Uri.parse("content://" + AUTHORITY + "/conversation");

    private MessageUris() {
    }
}
