/*
 * Conversation screen fragment. Its callbacks (insets, picked files, layout passes) are served by
 * helper classes that hold it.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public class ExportPresenter extends Fragment {
    public static final String TAG = LogUtils.getTag(ExportPresenter.class);
    /** The screen's presenter, a Navigator2; null until injected. */
    public Navigator2 presenter;

    public Navigator2 getPresenter() {
        return presenter;
    }
}
