/*
 * Action whose run may throw ErrnoException, IOException or SQLException.
 */
package unnamed;

import android.system.ErrnoException;

import java.io.IOException;
import java.sql.SQLException;

public interface ThrowingRunnable {
    void run() throws ErrnoException, IOException, SQLException;
}
