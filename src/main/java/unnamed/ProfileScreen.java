/*
 * The views of a profile screen that stream results update: the avatar, and the details shown
 * below it. Either is null while the screen has no view.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

public class ProfileScreen {
    public ImageView avatarView;
    public View detailsView;
}
