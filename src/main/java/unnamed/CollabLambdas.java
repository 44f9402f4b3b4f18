/*
 * Small functions of the collaborative editor's streams: UPDATE_FILTER drops empty updates,
 * ATTACHMENT_MAPPER gives an added attachment's file id, NAME_ERROR logs a failed name read.
 */
package unnamed;

public final class CollabLambdas {
    public static final Handler3 UPDATE_FILTER = value -> ((DocumentUpdateEvent) value).update.length != 0;
    public static final Consumer2 ATTACHMENT_MAPPER = value -> ((AttachmentAddedEvent) value).fileId;
    public static final CollabErrorHandler NAME_ERROR = new CollabErrorHandler("document name");

    private CollabLambdas() {
    }
}
