/*
 * What an image is loaded into: gives the view that shows it.
 */
package unnamed;

import android.view.View;

public interface ImageTarget {
    View getView();
}
