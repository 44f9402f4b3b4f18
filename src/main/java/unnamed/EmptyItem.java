/*
 * A StateHolder built with code 7 whose string form is empty.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class EmptyItem extends StateHolder {
    public EmptyItem() {
        super(7);
    }

    @NonNull
    @Override
    public String toString() {
        return "";
    }
}
