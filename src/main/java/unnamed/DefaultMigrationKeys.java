/*
 * The key set that stands for "every key": a migration given this very set (compared by identity)
 * moves all the shared preferences it finds, not only chosen ones.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class DefaultMigrationKeys {
    public static final LinkedHashSet KEYS = new LinkedHashSet();
}
