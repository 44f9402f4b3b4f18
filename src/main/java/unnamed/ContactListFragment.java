/*
 * A screen listing contacts; contactService, set before use, is where their details come from.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ContactListFragment extends Fragment {
    /**
     * Public and not assigned anywhere here, so whoever creates the fragment sets it.
     */
    public SyncStateRepository contactService;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        // The RecyclerView itself is the root view, and it is not attached to container.
        return list;
    }
}
