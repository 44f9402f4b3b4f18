/*
 * A settings screen whose child screens open in its container (cx.ring.R.id.fragment_container),
 * each on the child back stack. backPressedCallback, enabled once a child screen is pushed, pops
 * the child back stack on back; at the last child the container hides and the callback turns
 * itself off.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;

public class SettingsContainerFragment extends Fragment {
    public SettingsBinding binding;

    public final OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            if (getChildFragmentManager().getBackStackEntryCount() <= 1) {
                SettingsBinding current = binding;
                if (current != null) {
                    ((View) current.fragmentContainer).setVisibility(View.GONE);
                }
                setEnabled(false);
            }
            getChildFragmentManager().popBackStack();
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        FragmentContainerView fragmentContainer = new FragmentContainerView(inflater.getContext());
        fragmentContainer.setId(cx.ring.R.id.fragment_container);
        fragmentContainer.setVisibility(View.GONE);
        root.addView(fragmentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        binding = new SettingsBinding(root, fragmentContainer);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
