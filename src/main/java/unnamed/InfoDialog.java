/*
 * The dialog the about screen shows from its info button; a new one for each click, shown under
 * dialogTag.
 */
package unnamed;

import androidx.fragment.app.DialogFragment;

public class InfoDialog extends DialogFragment {
    public final String dialogTag = LogUtils.getTag(InfoDialog.class);
}
