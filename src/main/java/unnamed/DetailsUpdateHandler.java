/*
 * Carries a conversation's updates to its details page. As the flatMap step (apply) each update
 * of the conversation at path becomes a one-value stream; as the subscriber (accept) the latest
 * update is kept and the page's list, while the page has its view, is told to redraw.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class DetailsUpdateHandler implements Consumer2, Consumer3 {
    public final ConversationDetailsFragment fragment;
    public final ConversationPath path;
    public Object latest;

    public DetailsUpdateHandler(ConversationDetailsFragment fragment, ConversationPath path) {
        this.fragment = fragment;
        this.path = path;
    }

    @Override
    public final Object apply(Object update) {
        return new ScalarPublisher(update);
    }

    @Override
    public final void accept(Object update) {
        latest = update;
        DetailsBinding binding = fragment.binding;
        if (binding != null) {
            RecyclerView.Adapter adapter = binding.list.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }
}
