/*
 * Mappers of the collaborative editor's streams: UPDATE_MAPPER gives an update's bytes as base64
 * text without line breaks (the form the editor page takes), STATUS_MAPPER whether a document was
 * removed. PROFILE_ERROR logs a failed read of the local user.
 */
package unnamed;

import android.util.Base64;

public final class CollabFunctions {
    public static final Consumer2 UPDATE_MAPPER = value -> Base64.encodeToString(((DocumentUpdateEvent) value).update, Base64.NO_WRAP);
    public static final Consumer2 STATUS_MAPPER = value -> ((DocumentRemovedEvent) value).removed;
    public static final CollabErrorHandler PROFILE_ERROR = new CollabErrorHandler("profile");

    private CollabFunctions() {
    }
}
