/*
 * Callback with a single method, which receives a Matrix to apply.
 */
package unnamed;

import android.graphics.Matrix;

public interface MatrixTransform {
    void applyMatrix(Matrix transform);
}
