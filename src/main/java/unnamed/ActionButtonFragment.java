/*
 * A screen that is a single action button, which may be shown or hidden.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;

public class ActionButtonFragment extends Fragment {
    /** The screen's views; null while it has none. */
    public ButtonBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MaterialButton button = new MaterialButton(inflater.getContext());
        binding = new ButtonBinding(button);
        return button;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
