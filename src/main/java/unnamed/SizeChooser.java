/*
 * Chooses a Size for a request. Implementations must list the sizes, while chooseSize returns null
 * unless it is overridden.
 */
package unnamed;

import android.util.Size;

import java.util.List;

public interface SizeChooser {
    DefaultSizeChooser DEFAULT = new DefaultSizeChooser();

    default Size chooseSize(SizeRequest request, SizeOptions options) {
        return null;
    }

    List listSizes(SizeOptions options);
}
