/*
 * Moves the given keys of the named shared preferences into a preferences store, when the condition
 * says it still has to, through the transform.
 */
package unnamed;

import android.content.Context;

import java.util.Set;

public final class PrefsMigration {
    public final Context context;
    public final String name;
    public final Set keys;
    public final MigrationCondition condition;
    public final MigrationTransform transform;

    public PrefsMigration(Context context, String name, Set keys, MigrationCondition condition, MigrationTransform transform) {
        this.context = context;
        this.name = name;
        this.keys = keys;
        this.condition = condition;
        this.transform = transform;
    }
}
