/*
 * The contact picker's views: its root layout and the search field.
 */
package unnamed;

import android.view.View;

public final class PickerBinding {
    public final View root;
    public final View searchField;

    public PickerBinding(View root, View searchField) {
        this.root = root;
        this.searchField = searchField;
    }
}
