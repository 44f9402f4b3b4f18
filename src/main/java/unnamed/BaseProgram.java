/*
 * A TV program held as the ContentValues of its provider row.
 */
package unnamed;

import android.content.ContentValues;

public abstract class BaseProgram {
    public final ContentValues contentValues;

    public BaseProgram(ContentValues contentValues) {
        this.contentValues = contentValues;
    }
}
