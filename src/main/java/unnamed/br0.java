/*
 * Click listener of the conversation details header acting on ConversationDetailsActivity; kind
 * picks the action.
 * 3 - the title of a group the user can write to asks for a new title.
 * 4 - the avatar of such a group picks a new photo from the media store.
 * 5 - the avatar of any other group tells that its photo cannot be changed.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import cx.ring.client.ConversationDetailsActivity;

public final class br0 implements View.OnClickListener {
    public final ConversationDetailsActivity activity;
    public final byte kind;

    public br0(ConversationDetailsActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ConversationDetailsActivity activity = this.activity;
        switch (kind) {
            case 3: {
                EditText input = new EditText(activity);
                input.setText(activity.conversationTitle);
                new AlertDialog.Builder(activity)
                        .setView(input)
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                            activity.conversationTitle = input.getText().toString();
                            activity.setTitle(activity.conversationTitle);
                        })
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
                return;
            }
            case 4:
                activity.requestLauncher.launch(new PickVisualMediaRequest.Builder()
                        .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build(), null);
                return;
            default:
                // 2132018226 is conversation_photo_unavailable; 0 is Toast.LENGTH_SHORT.
                Toast.makeText(activity, 2132018226, 0).show();
        }
    }
}
