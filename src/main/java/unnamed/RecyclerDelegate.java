/*
 * Presenter whose typeCode picks one of three item kinds. Code 0 inflates an icon view and binds a
 * drawable to it, sizing wrap-content views to the drawable within their max width and height. It
 * then refreshes the owning overview row and, when a selected shared-element transition is
 * pending, posts its start. Code 1 only inflates a layout and binds nothing. Any other code
 * inflates a conversation item, and binding it opens a ConversationFragment for that account and
 * conversation inside the SettingsActivity's fragment stack.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.leanback.widget.Presenter;

import cx.ring.R;
import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.WeakHashMap;

public final class RecyclerDelegate extends BaseViewHolder {
    /**
     * Set once in the constructor; 0 and 1 choose the icon and plain kinds, and every other value
     * chooses the conversation kind.
     */
    public final byte typeCode;

    public RecyclerDelegate(byte typeCode) {
        this.typeCode = typeCode;
    }

    // Empty hooks, never called.
    private final void ignoreBind(Presenter.ViewHolder holder, Object data) {}

    private final void ignoreUnbind(Presenter.ViewHolder holder) {}

    private final void ignoreDetach(Presenter.ViewHolder holder) {}

    @Override
    public final void onViewRecycled(Presenter.ViewHolder holder) {
        switch (this.typeCode) {
            case 0:
            case 1:
                break;
            default:
                // getClass() only dereferences the holder, so a null holder throws
                // NullPointerException.
                holder.getClass();
        }
    }

    @Override
    public final void bindViewHolder(Presenter.ViewHolder holder, Object data) {
        ViewHolderState2 state;
        WeakReference viewRef;
        WeakReference reference;
        switch (this.typeCode) {
            case 0:
                SelectionViewHolder vh = (SelectionViewHolder) data;
                ImageView target = (ImageView) holder.view;
                target.setImageDrawable(vh.adapter);
                IconViewHolder iconHolder = (IconViewHolder) holder;
                if (vh.adapter == null) {
                    return;
                }

                if (iconHolder.wrapContent) {
                    ViewGroup.LayoutParams current = target.getLayoutParams();
                    // The view starts out square, at the size reported by vh.adapter.
                    current.width = current.height = vh.adapter.intrinsicSize;
                    if (target.getMaxWidth() > 0 || target.getMaxHeight() > 0) {
                        // An axis gets a shrink factor only when its max is set and exceeded, and
                        // the smaller factor scales both sides so the view stays square. Example:
                        // size 200 with maxWidth 100 and no max height gives x 0.5 and y 1.0, so
                        // both sides become 100.
                        float x = 1.0f;
                        float y = 1.0f;
                        if (target.getMaxWidth() > 0 && current.width > target.getMaxWidth()) {
                            x = (float) target.getMaxWidth() / (float) current.width;
                        }

                        if (target.getMaxHeight() > 0 && current.height > target.getMaxHeight()) {
                            y = (float) target.getMaxHeight() / (float) current.height;
                        }

                        float min = Math.min(x, y);
                        current.width = (int) ((float) current.width * min);
                        current.height = (int) ((float) current.height * min);
                    }

                    // The changed params are set back on the view so it lays out again at the new
                    // size.
                    target.setLayoutParams(current);
                }

                OverviewRowPresenter adapter = iconHolder.presenter;
                GridRowHolder holder2 = iconHolder.rowHolder;
                adapter.getClass();
                // Once the image is bound, the row's state is reapplied from holder2.flag and its
                // layout is updated.
                adapter.applyState(holder2, holder2.flag, true);
                OverviewRowPresenter.updateLayout(holder2);
                state = adapter.transitionState;
                if (state != null) {
                    // The transition state holds the row holder only weakly, so it does not keep a
                    // recycled row reachable.
                    viewRef = new WeakReference<>(holder2);
                    reference = viewRef;
                    state.viewRef = reference;
                    // For a selected transition, the header's transition name is cleared and the
                    // start is posted to the title container's next animation frame instead of
                    // running at once.
                    if (state.selected) {
                        GridRowHolder strongHolder = (GridRowHolder) viewRef.get();

                        if (strongHolder != null) {
                            View headerView = strongHolder.headerViewHolder.view;
                            WeakHashMap<View, String> map = WeakViewState.viewMap;
                            headerView.setTransitionName(null);
                        }

                        holder2.titleContainer.postOnAnimation(new TransitionStarter(state, (byte) 0));
                    }
                }
                break;
            case 1:
                break;
            default:
                holder.getClass();
                ConversationItemHolder conversationHolder = (ConversationItemHolder) holder;
                data.getClass();
                ConversationPath conversationData = (ConversationPath) data;
                String accountId = conversationData.accountId;
                ContactAccount contactUri = conversationData.conversationUri;
                // These getClass() calls act as null checks on the account id and URI before the
                // Bundle is built.
                accountId.getClass();
                contactUri.getClass();
                String uriValue = contactUri.getUri();
                Bundle args = new Bundle();
                // The fragment gets the conversation URI string and account id under these two
                // keys.
                args.putString("cx.ring.conversationUri", uriValue);
                args.putString("cx.ring.accountId", accountId);
                Fragment conversationFragment = new ConversationFragment();
                conversationFragment.setArguments(args);
                Context ctx = conversationHolder.view.getContext();
                ctx.getClass();
                // The context is cast to SettingsActivity, so this kind only works inside that
                // activity.
                FragmentManager fragmentManager = ((SettingsActivity) ctx).getSupportFragmentManager();
                TransactionRecord fragmentTransaction = new TransactionRecord(fragmentManager);
                fragmentTransaction.reorderingAllowed = true;
                // Replaces whatever fragment is in the container, tagging the new one
                // "conversation".
                fragmentTransaction.placeFragment(R.id.settings_fragment_container, conversationFragment, "conversation");
                fragmentTransaction.commitInternal(true);
        }

    }

    @Override
    public final Presenter.ViewHolder createViewHolder(ViewGroup parent) {
        switch (this.typeCode) {
            case 0:
                View v = Messages.inflate(parent, R.layout.details_logo, parent, false);
                IconViewHolder holder = new IconViewHolder(v);
                ViewGroup.LayoutParams p = v.getLayoutParams();
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT; binding resizes the view only when
                // both dimensions wrap.
                holder.wrapContent = p.width == -2 && p.height == -2;
                return holder;
            case 1:
                View v1 = Messages.inflate(parent, R.layout.details_description, parent, false);
                return new Presenter.ViewHolder(v1);
            default:
                parent.getClass();
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                View itemView = inflater.inflate(R.layout.item_conversation_row, parent, false);
                // The inflated item view must not be null before it is wrapped in a holder.
                Objects.requireNonNull(itemView);
                return new ConversationItemHolder(itemView);
        }
    }
}
