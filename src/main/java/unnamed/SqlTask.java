/*
 * Work run against the history database, which may throw SQLException; it is also handed each new
 * subscriber of the observation it starts through onNewValue.
 */
package unnamed;

import java.sql.SQLException;

public interface SqlTask {
    void run() throws SQLException;

    void onNewValue(ResultSubscriber2 value);
}
