/*
 * Holds the action (a ResultCallable) to run when a call's foreground start is refused and the notification
 * is posted by the fallback instead; it may be set after the holder is handed on.
 */
package unnamed;

public final class ActionHolder implements java.io.Serializable {
    public Object action;
}
