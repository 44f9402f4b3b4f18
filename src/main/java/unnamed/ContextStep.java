/*
 * A step applied, with the owner's context, to the value a one-value source gave; kind says which:
 * 0 - a drawable (such as a conversation's avatar) is drawn into a bitmap of the size of a
 *     notification's large icon, its thumbnail.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public final class ContextStep implements MapperFunction {
    public final NotificationSetupTask owner;
    public final byte kind;

    public ContextStep(NotificationSetupTask owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object apply_2(Object value) {
        Drawable drawable = (Drawable) value;
        Resources resources = owner.context.getResources();
        int width = resources.getDimensionPixelSize(android.R.dimen.notification_large_icon_width);
        int height = resources.getDimensionPixelSize(android.R.dimen.notification_large_icon_height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
