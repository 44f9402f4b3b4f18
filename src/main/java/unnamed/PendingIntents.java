/*
 * PendingIntent helpers; TAG names them in the log.
 */
package unnamed;

public final class PendingIntents {
    public static final String TAG = LogUtils.getTag(PendingIntents.class);

    private PendingIntents() {
    }
}
