/*
 * A Material shape drawable built from a shape appearance (its corner treatments) that always
 * reports itself as stateful.
 */
package unnamed;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

public final class StatefulDrawable extends MaterialShapeDrawable {
    @Override
    public final boolean isStateful() {
        return true;
    }

    public StatefulDrawable(ShapeAppearanceModel cornerTreatments) {
        super(cornerTreatments);
    }
}
