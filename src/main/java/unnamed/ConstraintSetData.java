/*
 * A constraint set as ConstraintLayout2 builds it: d maps each view id to its ConstraintEntry, and c
 * (force ids, on by default) makes building fail for a child without an id.
 */
package unnamed;

import java.util.HashMap;

public class ConstraintSetData {
    public boolean c = true;
    public final HashMap<Integer, ConstraintEntry> d = new HashMap<>();
}
