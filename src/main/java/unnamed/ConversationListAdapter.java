/*
 * Feeds a RecyclerView with conversation rows and up to two section headers, all taken from a
 * ConversationListState. updatePositions derives the item count and the header positions from the
 * state, and getItemViewType maps those positions to view type 1. onCreateViewHolder and
 * onBindViewHolder then build and fill either a conversation row or a header. Each row keeps its
 * own group of subscriptions, cleared on rebind and on recycle, so updates from an old
 * conversation never reach a reused row. updateModel swaps in new state and applies a computed
 * diff while keeping the list's scroll position.
 */
package unnamed;

import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import cx.ring.R;
import cx.ring.views.AvatarView;

public final class ConversationListAdapter extends ItemAdapter {
    public final ConversationListListener callbacks;
    public final ConversationManager presenter;
    public final DisposableGroup disposables;
    /**
     * A value of -1 means there is no header at that slot. Both start at -1 and are then set by
     * updatePositions.
     */
    public int footerPosition;
    public int headerPosition;
    public int itemCount;
    public ConversationListState model;
    public RecyclerView recyclerView;

    public ConversationListAdapter(ConversationListState state, ConversationListListener clickListener, ConversationManager conversationManager, DisposableGroup disposableGroup) {
        this.callbacks = clickListener;
        this.presenter = conversationManager;
        this.disposables = disposableGroup;
        this.headerPosition = -1;
        this.footerPosition = -1;
        if (state == null) {
            // A missing state is replaced by a default-built one, so the adapter always has a
            // model to size against.
            state = new ConversationListState(null, 7);
        }
        updatePositions(state);
        this.model = state;
    }

    @Override // unnamed.ItemAdapter
    public final int getItemCount() {
        return this.itemCount;
    }

    @Override // unnamed.ItemAdapter
    public final int getItemViewType(int position) {
        // Every position other than the two header slots is type 0, the conversation row type.
        // With both headers at -1, every position is a row.
        return (position == this.headerPosition || position == this.footerPosition) ? 1 : 0;
    }

    @Override // unnamed.ItemAdapter
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override // unnamed.ItemAdapter
    public final void onBindViewHolder(RecyclerView.ViewHolder listViewHolder, int position) {
        ConversationViewHolder holder = (ConversationViewHolder) listViewHolder;
        // A null item marks a header position and takes the else branch.
        ConversationModel conversation = this.model.getItem(position);
        if (conversation != null) {
            View view = holder.itemView;
            ConversationManager conversationManager = this.presenter;
            ConversationListListener clickListener = this.callbacks;
            ContactAccount uri = conversation.uri;
            DisposableGroup holderDisposables = holder.disposables;
            // Subscriptions from the row's previous binding are dropped first, so an earlier
            // conversation can't update this row.
            holderDisposables.clear();
            TransferListener binding = holder.itemBinding;
            if (binding != null) {
                // reset the row when it now shows another conversation
                if (!Checks2.areEqual(uri, holder.boundUri)) {
                    holder.boundUri = uri;
                    ((TextView) binding.titleView).setText("");
                    ((TextView) binding.subtitleView).setText("");
                    ((TextView) binding.dateView).setText("");
                    ((AvatarView) binding.avatar).setAvatar(null);
                    holder.status = Options.OFFLINE;
                }
                view.setOnClickListener(new ItemClickListener(clickListener, conversation, (byte) 3));
                view.setOnLongClickListener(new ItemLongClickListener(clickListener, conversation, (byte) 2));
                io.reactivex.Observable updates = conversation.contactsSubject;
                io.reactivex.Scheduler scheduler = AppSchedulers.mainThread();
                io.reactivex.Observable observedUpdates = updates.observeOn(scheduler);
                ViewHolderUpdater updater = new ViewHolderUpdater(holder, conversation, (byte) 0);
                io.reactivex.functions.Consumer<Throwable> onError = RxDefaults.ERROR_CONSUMER;
                // Contact updates, conversation updates and last-event updates are each observed
                // on the main scheduler before reaching the holder. Their errors go to the shared
                // default handler.
                holderDisposables.add(observedUpdates.subscribe(updater, onError));
                // The second argument is true only for non-swarm conversations.
                io.reactivex.Observable conversationUpdates = conversationManager.observeConversation(conversation, !conversation.isSwarm());
                holderDisposables.add(conversationUpdates.observeOn(scheduler).subscribe(new ViewHolderUpdater(holder, conversation, (byte) 2), onError));
                // A conversation followed with presence shows its peer's, which the contact store
                // subscribes to while the row follows it; a one-to-one swarm's peer is followed for its profile.
                DeviceAccount account = conversationManager.accountManager.getAccount(conversation.accountId);
                FilterState peer = conversation.isSwarm() ? (conversation.isGroup() ? null : conversation.getContact()) : account != null ? account.getContact(uri) : null;
                if (peer != null) {
                    holderDisposables.add(conversationManager.contactStore.observeStatus(conversation.accountId, peer, !conversation.isSwarm())
                            .observeOn(scheduler).subscribe(new ViewHolderUpdater(holder, conversation, (byte) 3), onError));
                }
                holderDisposables.add(conversation.lastEventSubject.observeOn(scheduler).subscribe(new ViewHolderUpdater(holder, conversation, (byte) 1), onError));
                return;
            }
        } else {
            // header rows: the first one precedes the search results, the second one the conversations
            ConversationListState state = this.model;
            SearchResult searchResult = state.searchResult;
            // Example: with three search results and a non-empty conversation list, position 0
            // becomes the public directory header and position 4 the conversations header.
            boolean empty = searchResult.results.isEmpty();
            SectionType sectionType = SectionType.None;
            if (!empty) {
                if (position == 0) {
                    sectionType = SectionType.PublicDirectory;
                } else if (!state.conversations.isEmpty() && position == searchResult.results.size() + 1) {
                    sectionType = SectionType.Conversations;
                }
            }
            TaggedDelegate headerBinding = holder.headerBinding;
            if (headerBinding != null) {
                TextView titleView = (TextView) headerBinding.secondary;
                int textRes;
                // Only PublicDirectory gets its own text; Conversations and None share the default
                // string.
                switch (sectionType) {
                    case PublicDirectory:
                        textRes = R.string.online_contacts_title;
                        break;
                    default:
                        textRes = R.string.navigation_item_conversation;
                        break;
                }
                titleView.setText(textRes);
            }
        }
    }

    @Override // unnamed.ItemAdapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        DisposableGroup disposableGroup = this.disposables;
        if (viewType == 0) {
            View inflate = from.inflate(R.layout.item_smartlist, viewGroup, false);
            // i holds the id currently being looked up, so the error names the first missing child
            // view.
            int i = R.id.filterable_avatar_texts;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBinder.findChildViewById(inflate, R.id.filterable_avatar_texts);
            if (relativeLayout != null) {
                i = R.id.conv_last_item;
                TextView textView = (TextView) ViewBinder.findChildViewById(inflate, R.id.conv_last_item);
                if (textView != null) {
                    i = R.id.conv_last_time;
                    TextView textView2 = (TextView) ViewBinder.findChildViewById(inflate, R.id.conv_last_time);
                    if (textView2 != null) {
                        i = R.id.conv_participant;
                        TextView textView3 = (TextView) ViewBinder.findChildViewById(inflate, R.id.conv_participant);
                        if (textView3 != null) {
                            i = R.id.photo;
                            AvatarView avatarView = (AvatarView) ViewBinder.findChildViewById(inflate, R.id.photo);
                            if (avatarView != null) {
                                RelativeLayout relativeLayout2 = (RelativeLayout) inflate;
                                TransferListener transferListener = TransferListener.conversationRow(relativeLayout2, relativeLayout, textView, textView2, textView3, avatarView);
                                return new ConversationViewHolder(transferListener, disposableGroup);
                            }
                        }
                    }
                }
            }
            Preconditions2.throwNullPointer("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
            return null;
        }
        // Any non-zero view type gets the header layout, whose root is itself the title TextView.
        View inflate2 = from.inflate(R.layout.item_smartlist_header, viewGroup, false);
        if (inflate2 != null) {
            TextView textView4 = (TextView) inflate2;
            return new ConversationViewHolder(new TaggedDelegate(textView4, textView4, (byte) 6), disposableGroup);
        }
        Preconditions2.throwNullPointer("rootView");
        return null;
    }

    @Override // unnamed.ItemAdapter
    public final void onViewRecycled(RecyclerView.ViewHolder listViewHolder) {
        ConversationViewHolder holder = (ConversationViewHolder) listViewHolder;
        TransferListener transferListener = holder.itemBinding;
        if (transferListener != null) {
            ((AvatarView) transferListener.avatar).setAvatar(null);
        }
        holder.disposables.clear();
    }

    public final void updatePositions(ConversationListState state) {
        int i;
        // The first header sits at 0 only when there are search results. The second header follows
        // the last result, at results.size() + 1, and exists only if there are also conversations.
        // Example: two results plus conversations give headers at 0 and 3.
        this.itemCount = state.getSize();
        SearchResult searchResult = state.searchResult;
        if (!searchResult.results.isEmpty()) {
            this.headerPosition = 0;
            i = !state.conversations.isEmpty() ? searchResult.results.size() + 1 : -1;
        } else {
            this.headerPosition = -1;
            i = -1;
        }
        this.footerPosition = i;
    }

    public final void updateModel(ConversationListState state) {
        Parcelable savedState;
        RecyclerView.LayoutManager layoutManager;
        RecyclerView.LayoutManager layoutManager2;
        ConversationListState oldModel = this.model;
        // oldModel is captured before the positions and the field are replaced, so the diff sees
        // both the previous and the new state.
        updatePositions(state);
        this.model = state;
        // With nothing to show, a full refresh is used instead of a diff.
        if (state.conversations.isEmpty() && state.searchResult.results.isEmpty()) {
            notifyDataSetChanged();
            return;
        }
        RecyclerView recyclerView = this.recyclerView;
        // The layout manager's state is saved before the diff is dispatched and restored after it,
        // so inserted or moved items don't shift the scroll position. If any link in the chain is
        // missing, the saved state is null.
        if (recyclerView == null || (layoutManager = recyclerView.getLayoutManager()) == null || (savedState = layoutManager.onSaveInstanceState()) == null) {
            savedState = null;
        }
        DiffUtil.calculateDiff(new ConversationDiffCallback(oldModel, state)).dispatchUpdatesTo(this);
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 == null || (layoutManager2 = recyclerView2.getLayoutManager()) == null) {
            return;
        }
        layoutManager2.onRestoreInstanceState(savedState);
    }
}
