/*
 * Handles a click on a view and tells whether it was consumed.
 */
package unnamed;

import android.view.View;

public interface ClickListener {
    boolean onClick(View view);
}
