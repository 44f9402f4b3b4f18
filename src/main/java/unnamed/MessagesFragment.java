/*
 * Screen listing a conversation's messages a page at a time: adapter holds the messages shown, and
 * progressHolder is the view binding whose target, the progress row, is hidden once a page came in.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MessagesFragment extends Fragment {
    public MessageAdapter adapter;
    public TaggedDispatcher progressHolder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout layout = new FrameLayout(inflater.getContext());
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new MessageAdapter();
        list.setAdapter(adapter);
        LinearLayout progress = new LinearLayout(inflater.getContext());
        progress.addView(new ProgressBar(inflater.getContext()));
        layout.addView(list, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout.addView(progress, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        progressHolder = new TaggedDispatcher(layout, progress, list);
        return layout;
    }
}
