/*
 * Walk state for one directory. The first nextFile() returns the directory itself, unless the
 * owner's directory filter rejects it. Later calls return its direct children one at a time,
 * listed lazily on first need. A null result means nothing more comes from this directory.
 */
package unnamed;

import java.io.File;

public final class FileTreeIterator extends WalkState {
    public final FileTreeWalker owner;
    public File[] children;
    public int childIndex;
    public boolean rootVisited;

    public FileTreeIterator(FileTreeWalker fileTreeWalker, File file) {
        super(file);
        this.owner = fileTreeWalker;
    }

    @Override
    public final File nextFile() {
        WalkOptions options = this.owner.options;
        File file = this.root;
        if (!this.rootVisited) {
            OneArgFunction directoryFilter = options.directoryFilter;
            if (directoryFilter != null && !((Boolean) directoryFilter.f(file)).booleanValue()) {
                return null;
            }
            this.rootVisited = true;
            return file;
        }
        File[] files = this.children;
        // Once every listed child has been returned, the directory is exhausted.
        if (files != null && this.childIndex >= files.length) {
            return null;
        }
        if (files == null) {
            files = file.listFiles();
            this.children = files;
            // listFiles() returns null when the directory cannot be read. With an error handler
            // set, the handler is told first. Either way, the directory
            // yields nothing.
            if (files == null) {
                ErrorHandler errorHandler = options.onError;
                if (errorHandler != null) {
                    errorHandler.handle(file, new FileWalkException(file));
                    return null;
                }
            }
            if (files == null || files.length == 0) {
                return null;
            }
        }
        File[] current = this.children;
        int i = this.childIndex;
        this.childIndex = i + 1;
        return current[i];
    }
}
