/*
 * A message outside swarms whose delivery status changed: the stored interaction, as updated,
 * with the device that reported the status.
 */
package unnamed;

import net.valdedor.model.interaction.Interaction;

public final class MessageStatusUpdate {
    public final String accountId;
    public final Interaction interaction;
    public final String deviceId;
    public final MessageStatus status;

    public MessageStatusUpdate(String accountId, Interaction interaction, String deviceId, MessageStatus status) {
        this.accountId = accountId;
        this.interaction = interaction;
        this.deviceId = deviceId;
        this.status = status;
    }
}
