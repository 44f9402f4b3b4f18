/*
 * Pairs an int with an android.util.Size by passing both to ContactItem.
 */
package unnamed;

import android.util.Size;

public final class ResolutionSize extends ContactItem {
    public ResolutionSize(int number, Size value) {
        super(number, value);
    }
}
