/*
 * Marks one stored interaction of the account's history as read.
 */
package unnamed;

import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;

import net.valdedor.model.interaction.Interaction;

public final class StartOperation implements ThrowingRunnable {
    public final byte kind;
    public final AppDatabase database;
    public final Interaction interaction;
    public final String accountId;

    public StartOperation(byte kind, AppDatabase database, Interaction interaction, String accountId) {
        this.kind = kind;
        this.database = database;
        this.interaction = interaction;
        this.accountId = accountId;
    }

    @Override
    public void run() throws SQLException {
        // The DAO is looked up per accountId, so only that account's history table is touched.
        UpdateBuilder<Interaction, Integer> update = database.getInteractionDao(accountId).updateBuilder();
        // Sets is_read to 1 only on the row whose id equals the interaction's id; if no row has
        // it, nothing changes and no error is thrown.
        update.updateColumnValue("is_read", 1).where().idEq(interaction.getId());
        // Nothing is written until update() runs.
        update.update();
    }
}
