/*
 * A screen that batches its redraws: an update asked for while one is posted (updatePosted) is
 * not posted again; the posted one (TaskRunnable2 kind 16) clears the flag and redraws the view.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

public class ScreenFragment extends Fragment {
    public boolean updatePosted;

    public static void onPostedUpdate(ScreenFragment fragment) {
        fragment.updatePosted = false;
        View view = fragment.getView();
        if (view != null) {
            view.invalidate();
        }
    }
}
