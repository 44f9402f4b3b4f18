/*
 * Styled attributes read through AppCompat's TintTypedArray, which also resolves tinted drawables.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.TintTypedArray;

public final class TypedArrayHelper {
    public final TintTypedArray array;

    private TypedArrayHelper(TintTypedArray array) {
        this.array = array;
    }

    public static TypedArrayHelper obtain(int defStyleAttr, int defStyleRes, Context context, AttributeSet set, int[] attrs) {
        return new TypedArrayHelper(TintTypedArray.obtainStyledAttributes(context, set, attrs, defStyleAttr, defStyleRes));
    }

    /** The drawable at index, or null when the attribute is not set. */
    public Drawable getDrawableIfKnown(int index) {
        return array.getDrawableIfKnown(index);
    }

    public void recycle() {
        array.recycle();
    }
}
