/*
 * Screen showing shared locations on a map for the conversation in mPath. binding is set while the
 * fragment has a view and null otherwise; locationOverlay is the newest "my location" overlay.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class LocationMapFragment extends Fragment {
    public MapBinding binding;
    public LocationOverlay locationOverlay;
    public ConversationPath mPath;
    /** Loads the contacts whose locations are shown; set by injection, null until then. */
    public ContactService contactService;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = MapBinding.create(inflater.getContext());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        locationOverlay = null;
    }
}
