/*
 * A constraint set as ConstraintLayout2 builds it: d maps each view id to its km0 entry, and c
 * (force ids, on by default) makes building fail for a child without an id.
 */
package unnamed;

import java.util.HashMap;

public class pm0 {
    public boolean c = true;
    public final HashMap<Integer, km0> d = new HashMap<>();
}
