/*
 * Error handlers of the collaborative editor's awareness, rename and attachment streams.
 */
package unnamed;

public final class CollabErrorLoggers {
    public static final CollabErrorHandler AWARENESS = new CollabErrorHandler("awareness");
    public static final CollabErrorHandler PATH_EVENTS = new CollabErrorHandler("document rename");
    public static final CollabErrorHandler ATTACHMENTS = new CollabErrorHandler("attachments");

    private CollabErrorLoggers() {
    }
}
