/*
 * A "text" element that keeps only the last Matrix passed to applyMatrix, replacing any earlier
 * one.
 */
package unnamed;

import android.graphics.Matrix;

public final class TextMatrixHolder extends BaseElement implements MatrixTransform {

    public Matrix matrix;

    @Override
    public final void applyMatrix(Matrix matrix) {
        this.matrix = matrix;
    }

    @Override
    public final String getType() {
        return "text";
    }
}
