/*
 * Handles clicks for an AccountFragment and picks the action by the type byte given at
 * construction.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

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
                    HostActivity activity = fragment.W0();
                    if (activity != null) {
                        BackDispatcher dispatcher = activity.getBackDispatcher();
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
                    ActivityUtils.start(fragment.N1());
                    return;
                }
        }
    }
}
