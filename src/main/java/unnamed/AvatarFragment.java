/*
 * A screen showing one avatar picture, filling the screen's view.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

public class AvatarFragment extends Fragment {
    /** The screen's views; null while it has none. */
    public Binding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView avatarView = new ImageView(inflater.getContext());
        avatarView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        binding = new Binding(avatarView);
        return avatarView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /** The views of an AvatarFragment. */
    public static final class Binding {
        public final ImageView avatarView;

        public Binding(ImageView avatarView) {
            this.avatarView = avatarView;
        }
    }
}
