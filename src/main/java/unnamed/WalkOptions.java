/*
 * A file tree walk from start: the order, the filter that decides whether a directory is entered
 * (null enters all) and the handler told of unreadable directories (null ignores them). Each
 * iterator walks the tree afresh.
 */
package unnamed;

import java.io.File;
import java.util.Iterator;

public final class WalkOptions implements Iterable<File> {
    public final File start;
    public final WalkDirection direction;
    public final OneArgFunction directoryFilter;
    public final ErrorHandler onError;

    public WalkOptions(File start, WalkDirection direction, OneArgFunction directoryFilter, ErrorHandler onError) {
        this.start = start;
        this.direction = direction;
        this.directoryFilter = directoryFilter;
        this.onError = onError;
    }

    @Override
    public Iterator<File> iterator() {
        return new FileTreeWalker(this);
    }
}
