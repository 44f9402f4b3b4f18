package cx.ring.client;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import cx.ring.R;
import cx.ring.application.ApplicationHolder;

import net.valdedor.daemon.JamiService;
import net.valdedor.daemon.StringMap;

import unnamed.ActivityComponentManager;
import unnamed.BaseSetup;
import unnamed.ComponentHolder;
import unnamed.ContactPickerFragment;
import unnamed.ConversationActionListener;
import unnamed.ConversationDetailsBinding;
import unnamed.ConversationDetailsFragment2;
import unnamed.ConversationFileCache;
import unnamed.ConversationItem;
import unnamed.ConversationMode;
import unnamed.ConversationModel;
import unnamed.ConversationPath;
import unnamed.FilterResult;
import unnamed.FilterState;
import unnamed.NotificationSetupTask;
import unnamed.Scope2;

/**
 * The screen that shows and edits a conversation's details: its header (avatar, title, call and
 * add-member buttons) and the details fragment (ConversationDetailsFragment2) under it. It is the
 * component holder of the Hilt fragments it hosts. The arguments name the conversation as
 * IntentParser reads them (account id and conversation address).
 */
public class ConversationDetailsActivity extends AppCompatActivity implements ComponentHolder {
    public static final String TAG = "ConversationDetailsActivity";
    /** Request code of the camera capture started by openCamera. */
    public static final int REQUEST_CODE_TAKE_PICTURE = 116;
    /** Request code of the camera permission asked for the photo. */
    public static final int REQUEST_PERMISSION_CAMERA = 113;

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
    /** Whether the photo was changed on this screen. */
    public boolean photoChanged;
    /** The conversation's title as its header shows it. */
    public String conversationTitle;
    /** The conversation shown. */
    public ConversationPath path;
    public ActivityComponentManager componentManager;

    @Override
    public Object generatedComponent() {
        if (componentManager == null) {
            componentManager = new ActivityComponentManager(this);
        }
        return componentManager.generatedComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApplicationHolder app = (ApplicationHolder) getApplication();
        app.attachActivity(this);
        mDeviceRuntimeService = app.mConversationManager.notificationCenter;
        setContentView(R.layout.activity_conversation_details);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        path = BaseSetup.getConversationPath(getIntent().getExtras());
        ConversationModel conversation = app.mAccountService.getAccount(path.accountId).getConversation(path.getConversationUri());
        ConversationDetailsBinding binding = new ConversationDetailsBinding(findViewById(R.id.conversation_details_avatar),
                findViewById(R.id.conversation_details_title), findViewById(R.id.conversation_details_actions),
                findViewById(R.id.conversation_details_audio_call), findViewById(R.id.conversation_details_video_call),
                findViewById(R.id.conversation_details_add_member));
        new Scope2(binding, this, conversation, (byte) 0).accept(item(conversation));
        // Adding members picks contacts for this conversation.
        binding.addMember.setOnClickListener(v -> {
            ContactPickerFragment picker = new ContactPickerFragment();
            picker.setArguments(getIntent().getExtras());
            picker.show(getSupportFragmentManager(), "on0");
        });
        if (savedInstanceState == null) {
            ConversationDetailsFragment2 details = new ConversationDetailsFragment2();
            details.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.conversation_details_fragment, details).commit();
        }
    }

    /** The action bar's up button goes back (ConversationActionListener kind 0). */
    @Override
    public boolean onSupportNavigateUp() {
        new ConversationActionListener(this, (byte) 0).onClick(null);
        return true;
    }

    /** The conversation as its header shows it. */
    public static ConversationItem item(ConversationModel conversation) {
        ConversationItem item = new ConversationItem(conversation);
        item.accountId = conversation.accountId;
        item.uri = conversation.uri;
        item.mode = conversation.isRequest() ? conversation.requestMode : (ConversationMode) conversation.mode.getValue();
        ArrayList<FilterState> members = new ArrayList<>((java.util.Collection<FilterState>) conversation.contactsSubject.getValue());
        // The title names the others, not the user (getTitle takes the first contact given, else the conversation's).
        item.title = NotificationSetupTask.getTitle(conversation, java.util.Collections.emptyList());
        item.readOnly = conversation.isReadOnly();
        item.pendingRequest = conversation.pendingRequest;
        for (FilterState member : members) {
            item.contacts.add(new FilterResult(member, null, member.username, null));
        }
        return item;
    }

    /** Starts the camera to take a photo for the conversation. */
    public void openCamera() {
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CODE_TAKE_PICTURE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION_CAMERA && grantResults.length > 0 && grantResults[0] == 0) {
            openCamera();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_TAKE_PICTURE && resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            Object picture = data.getExtras().get("data");
            if (picture instanceof Bitmap) {
                updatePhoto(picture, true);
            }
        }
    }

    /** Replaces the conversation's photo; null clears it. A changed photo is written to the conversation's profile. */
    public void updatePhoto(Object photo, boolean changed) {
        this.photo = photo;
        this.photoChanged = changed;
        if (changed && path != null) {
            String avatar = encode(photo);
            if (avatar != null) {
                StringMap infos = new StringMap();
                infos.put("avatar", avatar);
                JamiService.updateConversationInfos(path.accountId, path.getConversationUri().getRawRingId(), infos);
            }
        }
    }

    /** The photo (an image Uri or a Bitmap) as base64 JPEG or file bytes; empty for none, null when the image cannot be read. */
    private String encode(Object photo) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (photo instanceof Bitmap) {
            ((Bitmap) photo).compress(Bitmap.CompressFormat.JPEG, 90, out);
        } else if (photo instanceof Uri) {
            try (InputStream in = getContentResolver().openInputStream((Uri) photo)) {
                byte[] buffer = new byte[8192];
                for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                Log.e(TAG, "Error loading image", e);
                return null;
            }
        }
        return out.size() == 0 ? "" : Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
