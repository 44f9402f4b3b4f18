/*
 * Deletes one stored interaction, by its id, from the account's history.
 */
package unnamed;

import java.sql.SQLException;

public final class DeleteInteractionTask implements ThrowingRunnable {
    public final AppDatabase database;
    public final int id;
    public final String accountId;

    public DeleteInteractionTask(AppDatabase database, int id, String accountId) {
        this.database = database;
        this.id = id;
        this.accountId = accountId;
    }

    @Override
    public void run() throws SQLException {
        database.getInteractionDao(accountId).deleteById(id);
    }
}
