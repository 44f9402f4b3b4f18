/*
 * A call of a conversation outside swarms, as its history keeps it: an interaction of type CALL
 * whose timestamp is when the call started; endTime is when it ended (0 while unknown), and a
 * call that lasted nothing is missed.
 */
package unnamed;

import net.valdedor.model.interaction.Interaction;

public final class CallHistoryEntry extends Interaction {
    public static final String TAG = LogUtils.getTag(CallHistoryEntry.class);
    public boolean missed;
    public long endTime;

    /** How long the call lasted in milliseconds; 0 until it has ended. */
    public Long getDuration() {
        return endTime == 0L ? 0L : endTime - getTimestamp();
    }
}
