/*
 * Chooses the view that focus moves to from the focused view in the given direction, returning
 * the focused view itself to keep the default choice.
 */
package unnamed;

import android.view.View;

public interface ActionListener {
    View onFocusSearch(View focused, int direction);
}
