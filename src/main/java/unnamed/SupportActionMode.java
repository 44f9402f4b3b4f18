/*
 * A contextual action mode of the support library: AndroidX's appcompat ActionMode.
 */
package unnamed;

import androidx.appcompat.view.ActionMode;

public abstract class SupportActionMode extends ActionMode {
}
