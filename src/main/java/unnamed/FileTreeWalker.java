/*
 * Iterator of a file tree walk. It keeps a stack of WalkState levels: the top level gives the next
 * file; a directory other than the level's own root opens a new level, and a finished level is
 * popped. A start that is a plain file is the only file returned; a start that doesn't exist gives
 * nothing.
 */
package unnamed;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FileTreeWalker implements Iterator<File> {
    public final WalkOptions options;
    private final ArrayDeque<WalkState> levels = new ArrayDeque<>();
    private File pending;
    private boolean startFileLeft;

    public FileTreeWalker(WalkOptions options) {
        this.options = options;
        File start = options.start;
        if (start.isDirectory()) {
            levels.push(levelFor(start));
        } else if (start.isFile()) {
            startFileLeft = true;
        }
    }

    private WalkState levelFor(File dir) {
        return options.direction == WalkDirection.BOTTOM_UP ? new DirectoryWalkIterator(this, dir) : new FileTreeIterator(this, dir);
    }

    private File findNext() {
        if (startFileLeft) {
            startFileLeft = false;
            return options.start;
        }
        while (!levels.isEmpty()) {
            WalkState top = levels.peek();
            File file = top.nextFile();
            if (file == null) {
                levels.pop();
            } else if (file.equals(top.root) || !file.isDirectory()) {
                return file;
            } else {
                levels.push(levelFor(file));
            }
        }
        return null;
    }

    @Override
    public boolean hasNext() {
        if (pending == null) {
            pending = findNext();
        }
        return pending != null;
    }

    @Override
    public File next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        File file = pending;
        pending = null;
        return file;
    }
}
