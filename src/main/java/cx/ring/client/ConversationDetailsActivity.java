package cx.ring.client;

import android.content.Intent;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import unnamed.ConversationFileCache;

/**
 * The screen that shows and edits a conversation's details. Only what its listeners use is here:
 * the photo being edited, the media picker that chooses it, and the camera that takes it.
 */
public class ConversationDetailsActivity extends AppCompatActivity {
    public static final String TAG = "ConversationDetailsActivity";
    /** Request code of the camera capture started by openCamera. */
    public static final int REQUEST_CODE_TAKE_PICTURE = 116;

    /** Set by injection before the screen is used; checks the camera permission. */
    public ConversationFileCache mDeviceRuntimeService;
    /** Picks a photo from the media store; the picked one becomes the conversation's photo. */
    public final ActivityResultLauncher<PickVisualMediaRequest> requestLauncher =
            registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> {
                if (uri != null) {
                    updatePhoto(uri, true);
                }
            });
    /** The photo chosen for the conversation (an image Uri), null when there is none. */
    public Object photo;
    /** Whether the photo was changed on this screen and is still to be saved. */
    public boolean photoChanged;
    /** The conversation's title as its header shows it. */
    public String conversationTitle;

    /** Starts the camera to take a photo for the conversation. */
    public void openCamera() {
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CODE_TAKE_PICTURE);
    }

    /** Replaces the conversation's photo; null clears it. */
    public void updatePhoto(Object photo, boolean changed) {
        this.photo = photo;
        this.photoChanged = changed;
    }
}
