/*
 * A preview program to be published to the home screen's preview programs table.
 */
package unnamed;

import android.content.ContentValues;

public final class ProgramEntry extends BaseProgram {
    public ProgramEntry(ContentValues contentValues) {
        super(contentValues);
    }
}
