/*
 * Shows a card of a TV row: a conversation (its avatar and title) or a header action of the home
 * screen (its label; the account card also names the account shown). The card is an ImageHolder
 * with a title under its image, bound in a PresenterViewHolder, which the rows' click listener
 * reads.
 */
package unnamed;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import cx.ring.R;

public class TvCardPresenter extends Presenter {
    /** The account the header's account card names; null when it shows no account. */
    public final androidx.lifecycle.LiveData<DeviceAccount> account;

    public TvCardPresenter(androidx.lifecycle.LiveData<DeviceAccount> account) {
        this.account = account;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        ImageHolder card = new ImageHolder(parent.getContext());
        int size = parent.getResources().getDimensionPixelSize(R.dimen.tv_card_size);
        card.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        card.setFocusable(true);
        card.setFocusableInTouchMode(true);
        TextView title = new TextView(parent.getContext());
        title.setGravity(Gravity.CENTER);
        card.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return new PresenterViewHolder(card);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        ImageHolder card = (ImageHolder) viewHolder.view;
        TextView title = (TextView) card.getChildAt(1);
        if (item instanceof ContactCardItem) {
            ConversationModel conversation = ((ContactCardItem) item).conversation;
            card.mainImageView.setImageDrawable(new AvatarBuilder().withConversation(conversation).build(card.getContext()));
            title.setText(NotificationSetupTask.getTitle(conversation, java.util.Collections.emptyList()));
        } else if (item instanceof HeaderActionItem) {
            HeaderActionType type = ((HeaderActionItem) item).type;
            DeviceAccount shown = account == null ? null : account.getValue();
            if (type == HeaderActionType.SHARE_ACCOUNT && shown != null) {
                title.setText(shown.getDisplayUsername());
            } else {
                title.setText(type == HeaderActionType.SEARCH ? R.string.tv_action_search
                        : type == HeaderActionType.SETTINGS ? R.string.tv_action_settings
                        : type == HeaderActionType.PROFILE ? R.string.account_profile_title : R.string.tv_action_share_account);
            }
        }
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
        ((ImageHolder) viewHolder.view).mainImageView.setImageDrawable(null);
    }
}
