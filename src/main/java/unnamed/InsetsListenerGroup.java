/*
 * A group of listeners registered together with an InsetsTracker.
 */
package unnamed;

import java.util.ArrayList;

public final class InsetsListenerGroup {
    public final ArrayList<Object> entries = new ArrayList<>();
}
