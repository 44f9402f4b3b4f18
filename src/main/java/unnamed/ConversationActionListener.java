/*
 * Click handler whose action is fixed when it is built by a type code, and which acts on a
 * ConversationDetailsActivity. The actions are: go back, open the camera or ask for camera
 * permission, launch a media pick, show a short toast, or clear the photo. One class serves
 * several buttons, so each button gets its own instance with its own code.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import cx.ring.R;
import cx.ring.client.ConversationDetailsActivity;

public final class ConversationActionListener implements View.OnClickListener {
    /**
     * Chooses the onClick branch; any value other than 0 to 4 falls to the default branch, which
     * clears the photo.
     */
    public final byte type;
    public final ConversationDetailsActivity activity;

    public ConversationActionListener(ConversationDetailsActivity activity, byte b) {
        this.type = b;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        byte type = this.type;
        ConversationDetailsActivity activity = this.activity;
        switch (type) {
            case 0:
                String str = ConversationDetailsActivity.TAG;
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                ConversationFileCache conversationFileCache = activity.mDeviceRuntimeService;
                if (conversationFileCache == null) {
                    Logger2.throwUninitialized("mDeviceRuntimeService");
                    throw null;
                } else if (conversationFileCache.hasPermission("android.permission.CAMERA")) {
                    activity.openCamera();
                    return;
                } else {
                    // Request code 113 lets the activity's permission result callback tell this
                    // request apart from others.
                    activity.requestPermissions(new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"}, 113);
                    return;
                }
            case 2:
                String str2 = ConversationDetailsActivity.TAG;
                ActivityResultLauncher<PickVisualMediaRequest> launcher = activity.requestLauncher;
                PickVisualMediaRequest request = new PickVisualMediaRequest.Builder()
                        .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build();
                launcher.launch(request, null);
                return;
            case 3:
                // Types 3 and 4 show the same toast; a duration of 0 is Toast.LENGTH_SHORT.
                Toast.makeText(activity, R.string.conversation_photo_unavailable, 0).show();
                return;
            case 4:
                Toast.makeText(activity, R.string.conversation_photo_unavailable, 0).show();
                return;
            default:
                String str3 = ConversationDetailsActivity.TAG;
                activity.updatePhoto(null, true);
                return;
        }
    }
}
