/*
 * Constant state handed out by the app's drawables; the tag tells which kind of drawable it
 * copies (1: an AvatarDrawable).
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public final class DrawableConstantState extends Drawable.ConstantState {
    public final Drawable drawable;
    public final byte tag;

    public DrawableConstantState(Drawable drawable, byte tag) {
        this.drawable = drawable;
        this.tag = tag;
    }

    @NonNull
    @Override
    public Drawable newDrawable() {
        switch (tag) {
            case 1:
                return new AvatarDrawable((AvatarDrawable) drawable);
            default:
                throw new IllegalStateException("Unknown drawable kind " + tag);
        }
    }

    @Override
    public int getChangingConfigurations() {
        return 0;
    }
}
