/*
 * Lists the supported sizes, largest area first.
 */
package unnamed;

import android.util.Size;

import java.util.ArrayList;
import java.util.List;

/**
 * Copies the supported sizes into a new list, so sorting leaves the options' own list as it was.
 */
public final class DefaultSizeChooser implements SizeChooser {
    @Override
    public List listSizes(SizeOptions options) {
        ArrayList<Size> sizes = new ArrayList<>((List<Size>) options.supportedSizes);
        // Comparing b to a sorts in descending order, and long products keep width times height
        // from overflowing int.
        sizes.sort((a, b) -> Long.compare((long) b.getWidth() * b.getHeight(), (long) a.getWidth() * a.getHeight()));
        return sizes;
    }
}
