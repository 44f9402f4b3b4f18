/*
 * The TV home fragment whose buttons open the settings and search screens. fragmentHolder keeps a
 * weak reference to the fragment, so a click arriving after it is gone starts nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

public class HostFragment extends Fragment {
    public static final String TAG = LogUtils.getTag(HostFragment.class);

    public final WeakReference<HostFragment> fragmentHolder = new WeakReference<>(this);

    /** The activity the fragment is attached to, or null. */
    public Activity W0() {
        return getActivity();
    }

    /** The context the fragment is attached to, or null. */
    public Context Y0() {
        return getContext();
    }
}
