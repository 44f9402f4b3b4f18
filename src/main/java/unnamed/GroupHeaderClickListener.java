/*
 * Click listener of the conversation details header acting on ConversationDetailsActivity; kind
 * picks the action.
 * 3 - the title of a group the user can write to asks for a new title.
 * 4 - the avatar of such a group opens the photo dialog: its buttons take a picture, pick one
 *     from the media store or remove the photo (ConversationActionListener kinds 1, 2 and 5).
 * 5 - the avatar of any other group tells that its photo cannot be changed.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import cx.ring.R;
import cx.ring.client.ConversationDetailsActivity;

public final class GroupHeaderClickListener implements View.OnClickListener {
    public final ConversationDetailsActivity activity;
    public final byte kind;

    public GroupHeaderClickListener(ConversationDetailsActivity activity, byte kind) {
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
            case 4: {
                ProfileDialogBinding binding = ProfileDialogBinding.inflate(LayoutInflater.from(activity));
                binding.avatarImage.setImageDrawable(((ImageView) view).getDrawable());
                binding.cameraButton.setOnClickListener(new ConversationActionListener(activity, (byte) 1));
                binding.galleryButton.setOnClickListener(new ConversationActionListener(activity, (byte) 2));
                binding.removeButton.setOnClickListener(new ConversationActionListener(activity, (byte) 5));
                new AlertDialog.Builder(activity).setView(binding.root).setPositiveButton(android.R.string.ok, null).show();
                return;
            }
            default:
                // 0 is Toast.LENGTH_SHORT.
                Toast.makeText(activity, R.string.conversation_photo_unavailable, 0).show();
        }
    }
}
