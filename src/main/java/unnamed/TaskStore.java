/*
 * Keeps registrations in entries; code that changes the list locks on it.
 */
package unnamed;

import java.util.ArrayList;

public final class TaskStore {
    public final ArrayList entries = new ArrayList();
}
