/*
 * A conversation's messages as a list. Picking a message hands it, through the presenter, to the
 * view the presenter drives (DispatchFunction kind 6 does the hand-over).
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MessageListFragment extends BindingFragment<MessagePresenter, MessageView> {
    /** Null while the fragment has no view. */
    public MessageAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new MessageAdapter();
        adapter.onItemClick = new DispatchFunction(this, (byte) 6)::apply;
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        adapter = null;
    }
}
