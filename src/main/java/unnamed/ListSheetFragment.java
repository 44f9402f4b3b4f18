/*
 * A bottom sheet listing choices: the labels of a string array resource, each with the icon at
 * the same place of a parallel drawable array (either array id may be 0, for none). Picking a
 * row closes the sheet and gives the row's position to the fragment that opened it, as a
 * fragment result under the request key it was made with.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class ListSheetFragment extends BottomSheetDialogFragment {
    public static final String ARG_REQUEST_KEY = "request_key";
    public static final String ARG_LABELS = "labels";
    public static final String ARG_ICONS = "icons";
    /** In the result bundle: the position of the row picked. */
    public static final String KEY_POSITION = "position";

    /** The string array of the labels, or 0. */
    public int labelArrayId;
    /** The drawable array of the icons, or 0. */
    public int iconArrayId;

    public static ListSheetFragment newInstance(String requestKey, int labelArrayId, int iconArrayId) {
        ListSheetFragment fragment = new ListSheetFragment();
        Bundle args = new Bundle();
        args.putString(ARG_REQUEST_KEY, requestKey);
        args.putInt(ARG_LABELS, labelArrayId);
        args.putInt(ARG_ICONS, iconArrayId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = requireArguments();
        labelArrayId = args.getInt(ARG_LABELS);
        iconArrayId = args.getInt(ARG_ICONS);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(new ItemAdapter2(this));
        return list;
    }

    /** The resources of the context the sheet is attached to. */
    public android.content.res.Resources requireResources() {
        return requireContext().getResources();
    }

    /** The row at position was picked. */
    public void onItemClicked(int position) {
        Bundle result = new Bundle();
        result.putInt(KEY_POSITION, position);
        getParentFragmentManager().setFragmentResult(requireArguments().getString(ARG_REQUEST_KEY), result);
        dismiss();
    }
}
