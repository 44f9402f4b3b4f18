/*
 * Checks shared by many classes: null-safe equality and failing with a message.
 */
package unnamed;

import java.util.Objects;

public abstract class Logger2 {
    /** Where a sliding view sits when gone; by default where it is now. */
    public float calculateSlideDistance(android.view.ViewGroup sceneRoot, android.view.View view) {
        return view.getTranslationY();
    }

    /** True when both are null or a equals b. */
    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean isEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /** Reports a late-initialised property read before it was set, as Checks2 does. */
    public static void throwUninitialized(String propertyName) {
        Checks2.throwUninitialized(propertyName);
    }

    /** Throws an IllegalArgumentException with the message. */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Notes a pending result that was released before it was ready. */
    public static void log() {
        android.util.Log.w("Logger2", "Pending result released unfinished");
    }

    /** The conference info of the conference with the given id, as seen from accountId. */
    public static ConferenceEvent createConferenceInfo(String conferenceId, String accountId) {
        return new ConferenceEvent(conferenceId, accountId);
    }

    /** Logs message as an error. */
    public static void error(String message) {
        android.util.Log.e("Logger2", message);
    }

    /** Logs message as a warning. */
    public static void warn(String message) {
        android.util.Log.w("Logger2", message);
    }

    /** Logs message followed by the size that was not the expected one. */
    public static void reportMismatch(int size, String message) {
        android.util.Log.e("Logger2", message + size);
    }
}
