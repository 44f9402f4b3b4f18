/*
 * One row of a details list: its id, the value it holds and the label shown for it, with an
 * optional description and icon.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class ContactRow {
    public final long id;
    public String value;
    public String label;
    public String description;
    public Drawable icon;

    public ContactRow(long id, String value, String label) {
        this.id = id;
        this.value = value;
        this.label = label;
    }
}
