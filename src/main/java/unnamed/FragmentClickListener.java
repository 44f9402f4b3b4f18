/*
 * Handles clicks for an AccountFragment and picks the action by the type byte given at
 * construction.
 */
package unnamed;

import android.view.View;

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public final class FragmentClickListener implements View.OnClickListener {
    public final byte type;
    public final AccountFragment accountFragment;

    public FragmentClickListener(AccountFragment accountFragment, byte type) {
        this.type = type;
        this.accountFragment = accountFragment;
    }

    @Override
    public final void onClick(View view) {
        byte b = this.type;
        Fragment fragment = this.accountFragment;
        switch (b) {
            // Type 0 forwards a back press to the host activity's back dispatcher; it does nothing
            // if the fragment has no activity or the activity has no dispatcher.
            case 0:
                {
                    String tag = AccountFragment.TAG;
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
                        if (dispatcher != null) {
                            dispatcher.onBackPressed();
                        }
                    }
                    return;
                }
            // Every other type passes the result of fragment.N1() to ActivityUtils.start.
            default:
                {
                    String tag = AccountFragment.TAG;
                    int flag = ActivityUtils.flag;
                    ActivityUtils.start(fragment.requireContext());
                    return;
                }
        }
    }
}
