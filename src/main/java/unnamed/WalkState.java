/*
 * One level of a file tree walk: root is the file this level covers, and nextFile gives the next
 * file of that level, or null once the level is done.
 */
package unnamed;

import java.io.File;

public abstract class WalkState {
    public final File root;

    public WalkState(File root) {
        this.root = root;
    }

    public abstract File nextFile();
}
