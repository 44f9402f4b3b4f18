/*
 * Writes one float property of a view: kind 20 is translationX, 21 translationY, 22 the scale
 * (both axes) and any other kind the alpha.
 */
package unnamed;

import android.view.View;

public final class ViewFloatSetter {
    public static final int TRANSLATION_X = 20;
    public static final int TRANSLATION_Y = 21;
    public static final int SCALE = 22;
    public static final int ALPHA = 23;

    public final int kind;

    public ViewFloatSetter(int kind) {
        this.kind = kind;
    }

    public void set(View view, float value) {
        switch (kind) {
            case TRANSLATION_X:
                view.setTranslationX(value);
                break;
            case TRANSLATION_Y:
                view.setTranslationY(value);
                break;
            case SCALE:
                view.setScaleX(value);
                view.setScaleY(value);
                break;
            default:
                view.setAlpha(value);
                break;
        }
    }
}
