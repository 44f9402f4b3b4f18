/*
 * The open helper of the event store's database: subclasses create and upgrade its tables.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

public abstract class DataRepository extends SQLiteOpenHelper {
    public DataRepository(Context context, String name, int version) {
        super(context, name, null, version);
    }
}
