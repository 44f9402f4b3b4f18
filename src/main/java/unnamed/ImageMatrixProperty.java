/*
 * Property that exposes an ImageView's image matrix for reading and writing.
 */
package unnamed;

import android.graphics.Matrix;
import android.util.Property;
import android.widget.ImageView;

public final class ImageMatrixProperty extends Property {
    public final Matrix matrix = new Matrix();

    public ImageMatrixProperty() {
        super(Matrix.class, "imageMatrixProperty");
    }

    @Override
    public final Object get(Object object) {
        ImageView imageView = (ImageView) object;
        // get copies into one reused Matrix, so each call overwrites the previous result; callers
        // that keep it must copy it.
        Matrix matrix = this.matrix;
        matrix.set(imageView.getImageMatrix());
        return this.matrix;
    }

    @Override
    public final void set(Object object, Object object2) {
        ImageView imageView = (ImageView) object;
        imageView.setImageMatrix((Matrix) object2);
    }
}
