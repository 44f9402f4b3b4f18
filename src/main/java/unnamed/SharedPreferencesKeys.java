/*
 * The keys a shared-preferences migration moves by default: the "every key" set of
 * DefaultMigrationKeys.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class SharedPreferencesKeys {
    public static final LinkedHashSet KEYS = DefaultMigrationKeys.KEYS;
}
