/*
 * Fragment whose view is a ProgressBar created in code rather than inflated.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

public final class ProgressFragment extends Fragment {
    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        // The container must be non-null, since its context builds the bar.
        layoutInflater.getClass();
        viewGroup.getClass();
        final Context context = viewGroup.getContext();
        final ProgressBar view = new ProgressBar(context);
        // Fixed 100 by 100 pixel params with gravity value 17 are set only for a FrameLayout
        // container. Other containers get default params.
        if (viewGroup instanceof FrameLayout) {
            view.setLayoutParams(new FrameLayout.LayoutParams(100, 100, 17));
        }
        return view;
    }
}
