/*
 * Stores a new delivery status on the interaction that has the daemon id interactionId in the
 * account's history, and returns the update; null when no stored interaction has that id.
 */
package unnamed;

import com.j256.ormlite.dao.Dao;

import java.util.concurrent.Callable;

import net.valdedor.model.interaction.Interaction;

public final class StatusUpdateTask implements Callable {
    public final AppDatabase database;
    public final String accountId;
    public final String interactionId;
    public final String deviceId;
    public final MessageStatus interactionStatus;
    public final MessageStatus messageStatus;
    public final byte kind;

    public StatusUpdateTask(AppDatabase database, String accountId, String interactionId, String deviceId,
                            MessageStatus interactionStatus, MessageStatus messageStatus, byte kind) {
        this.database = database;
        this.accountId = accountId;
        this.interactionId = interactionId;
        this.deviceId = deviceId;
        this.interactionStatus = interactionStatus;
        this.messageStatus = messageStatus;
        this.kind = kind;
    }

    @Override
    public Object call() throws Exception {
        Dao<Interaction, Integer> dao = database.getInteractionDao(accountId);
        Interaction interaction = dao.queryBuilder().where().eq("daemon_id", interactionId).queryForFirst();
        if (interaction == null) {
            return null;
        }
        interaction.setStatus(interactionStatus);
        dao.update(interaction);
        return new MessageStatusUpdate(accountId, interaction, deviceId, messageStatus);
    }
}
