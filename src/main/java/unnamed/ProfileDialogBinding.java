/*
 * The views of the profile editing dialog (layout dialog_profile): the scrolling root, the avatar,
 * and the camera, gallery and remove buttons. It is the TransferListener that the loaded avatar is
 * shown through (its imageView is the avatar).
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import cx.ring.R;

public final class ProfileDialogBinding extends TransferListener implements ViewBinding {
    public final ScrollView root;
    public final ImageView avatarImage;
    public final FloatingActionButton cameraButton;
    public final FloatingActionButton galleryButton;
    public final FloatingActionButton removeButton;

    public ProfileDialogBinding(ScrollView root, ImageView avatarImage, FloatingActionButton cameraButton, FloatingActionButton galleryButton, FloatingActionButton removeButton) {
        this.root = root;
        this.avatarImage = avatarImage;
        // As a TransferListener, its image view shows the loaded avatar (TaggedDispatcher kind 27).
        this.imageView = avatarImage;
        this.cameraButton = cameraButton;
        this.galleryButton = galleryButton;
        this.removeButton = removeButton;
    }

    public static ProfileDialogBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_profile, null, false);
        return new ProfileDialogBinding((ScrollView) view, view.findViewById(R.id.profile_avatar),
                view.findViewById(R.id.profile_camera), view.findViewById(R.id.profile_gallery),
                view.findViewById(R.id.profile_remove));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
