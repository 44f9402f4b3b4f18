/*
 * A settings screen with a main scroll view and a container where child panes open on a back
 * stack of their own. progress is its back callback (BackNavigationTask kind 7): enabled while a
 * child pane is open, a back press closes the top pane and, once none is left, restores the main
 * view.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.AppBarLayout;

public class ChildPaneFragment extends Fragment {
    /** The views; null outside onCreateView to onDestroyView. */
    public ActionBarHolder binding;
    public final BackNavigationTask progress = new BackNavigationTask(this, (byte) 7);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progress.setEnabled(getChildFragmentManager().getBackStackEntryCount() > 0);
        requireActivity().getOnBackPressedDispatcher().addCallback(this, progress);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /** The app bar lifts when target scrolls. */
    public void setAppBarScrollTarget(View target) {
        ActionBarHolder b = binding;
        if (b != null) {
            ((AppBarLayout) b.appBar).setLiftOnScrollTargetView(target);
        }
    }

    /** Shows title in the host activity's title bar. */
    public void setTitle(CharSequence title) {
        requireActivity().setTitle(title);
    }
}
