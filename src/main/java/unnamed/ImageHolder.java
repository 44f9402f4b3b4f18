/*
 * A card view with a main image.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class ImageHolder extends FrameLayout {
    public final ImageView mainImageView;

    public ImageHolder(Context context) {
        super(context);
        mainImageView = new ImageView(context);
        // Added with the frame's default layout parameters, so the image view takes the whole
        // frame as its first child.
        addView(mainImageView);
    }
}
