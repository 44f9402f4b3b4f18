/*
 * Error handlers of the collaborative editor's document streams.
 */
package unnamed;

/**
 * Shared CollabErrorHandler instances, each built with only a text, so a failure of their stream
 * is logged under the editor's tag with that text and no view changes.
 */
public final class CollabErrors {
    public static final CollabErrorHandler UPDATES = new CollabErrorHandler("document updates");
    public static final CollabErrorHandler PEER_EVENTS = new CollabErrorHandler("peer events");
    public static final CollabErrorHandler STATUS_EVENTS = new CollabErrorHandler("document status");
    public static final CollabErrorHandler PEER_PROFILE = new CollabErrorHandler("peer profile");

    private CollabErrors() {
    }
}
