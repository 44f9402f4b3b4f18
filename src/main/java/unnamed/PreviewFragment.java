/*
 * Screen showing the local camera preview. Its preview container's margins follow an animation
 * (MarginAnimatorListener); binding is null while the view does not exist.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public class PreviewFragment extends Fragment {
    public static final String TAG = LogUtils.getTag(PreviewFragment.class);
    public PreviewBinding binding;
}
