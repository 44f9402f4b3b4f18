/*
 * Layout of avatar pictures: where a picture goes in the avatar and which part of it is shown.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;

public final class AvatarFactory {
    private AvatarFactory() {
    }

    /** The account's avatar, built again each time its profile changes. */
    public static SubjectObservable load(Context context, DeviceAccount account) {
        return new RxSourceObservable(account.profile.map(profile -> Defaults.createAvatar(context, account, profile, Options.OFFLINE)));
    }

    /** The account's avatar for its profile, shown as available when online, else offline. */
    public static AvatarDrawable create(Context context, DeviceAccount account, EmptyResults profile, boolean online) {
        return Defaults.createAvatar(context, account, profile, online ? Options.AVAILABLE : Options.OFFLINE);
    }

    /**
     * Places a picture of pictureWidth by pictureHeight centered in a width by height area, scaled
     * to cover the whole area when crop is set (the overflow is cut by the area), otherwise scaled
     * to fit inside it; the result is written into out.
     */
    public static void computeTargetRect(int width, int height, int pictureWidth, int pictureHeight, boolean crop, RectF out) {
        float sx = width / (float) pictureWidth;
        float sy = height / (float) pictureHeight;
        float scale = crop ? Math.max(sx, sy) : Math.min(sx, sy);
        float w = pictureWidth * scale;
        float h = pictureHeight * scale;
        float left = (width - w) / 2f;
        float top = (height - h) / 2f;
        out.set(left, top, left + w, top + h);
    }

    /**
     * Picks the part of a pictureWidth by pictureHeight picture drawn into a width by height tile:
     * the whole picture when whole is set, otherwise the largest centered part with the tile's
     * aspect ratio; the result is written into out.
     */
    public static void computeSourceRect(int pictureWidth, int pictureHeight, int width, int height, boolean whole, Rect out) {
        if (whole || width <= 0 || height <= 0) {
            out.set(0, 0, pictureWidth, pictureHeight);
            return;
        }
        int w = pictureWidth;
        int h = pictureHeight;
        if ((long) pictureWidth * height > (long) pictureHeight * width) {
            w = (int) ((long) pictureHeight * width / height);
        } else {
            h = (int) ((long) pictureWidth * height / width);
        }
        int left = (pictureWidth - w) / 2;
        int top = (pictureHeight - h) / 2;
        out.set(left, top, left + w, top + h);
    }
}
