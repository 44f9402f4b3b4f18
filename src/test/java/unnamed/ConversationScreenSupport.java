package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cx.ring.R;
import cx.ring.client.ConversationActivity;

import org.robolectric.Robolectric;

/** What the conversation screen tests share: the screen opened as ConversationPath.open opens it, and its rows. */
public final class ConversationScreenSupport {
    private ConversationScreenSupport() {
    }

    /** The account's conversation screen, opened as ConversationPath.open opens it. */
    static ExportPresenter open(String accountId, ContactAccount uri) {
        android.app.Activity home = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        new ConversationPath(accountId, uri).open(home);
        Intent intent = shadowOf(home).getNextStartedActivity();
        ConversationActivity activity = Robolectric.buildActivity(ConversationActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return (ExportPresenter) activity.getSupportFragmentManager().findFragmentByTag(ExportPresenter.TAG);
    }

    /** The row showing text, with the message list laid out height pixels high; null when none. */
    public static MessageViewHolder row(ExportPresenter screen, String text, int height) {
        RecyclerView list = screen.requireView().findViewById(R.id.hist_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, height);
        for (int i = 0; i < list.getChildCount(); i++) {
            MessageViewHolder row = (MessageViewHolder) list.getChildViewHolder(list.getChildAt(i));
            if (row.subtitleText != null && text.equals(row.subtitleText.getText().toString())) return row;
        }
        return null;
    }
}
