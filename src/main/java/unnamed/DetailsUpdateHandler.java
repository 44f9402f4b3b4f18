/*
 * Carries a conversation's members to its member list page. As the flatMap step (apply) each
 * update of the members (ContactBindings of a member and its role) becomes a one-value stream; as
 * the subscriber (accept) the latest update is kept and shown in the page's list while the page
 * has its view, where a tap on a member opens its details (ActionDispatcher kind 3).
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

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
            MemberAdapter adapter = (MemberAdapter) binding.list.getAdapter();
            if (adapter == null) {
                binding.list.setLayoutManager(new LinearLayoutManager(fragment.requireContext()));
                binding.list.setAdapter(new MemberAdapter((List<ContactBinding>) update, new ActionDispatcher(path, fragment, (byte) 3)));
            } else {
                adapter.members = (List<ContactBinding>) update;
                adapter.notifyDataSetChanged();
            }
        }
    }
}
