/*
 * Base of the app's dialog fragments: a DialogFragment whose dialog cancel is forwarded by
 * DialogCancelListener.
 */
package unnamed;

import androidx.fragment.app.DialogFragment;

public abstract class DialogHost extends DialogFragment {
}
