/*
 * Handles one directory within a file tree walk. nextFile lists the root's children on its first
 * call and returns them one per call. After the children it returns the root itself, and after
 * that null. The walker's options can reject the directory through directoryFilter, or receive
 * listing failures through onError.
 */
package unnamed;

import java.io.File;

public final class DirectoryWalkIterator extends WalkState {

	public boolean childrenUnavailable;
	public File[] children;
	public int childIndex;
	public boolean rootVisited;
	public final FileTreeWalker walker;

	public DirectoryWalkIterator(FileTreeWalker walker, File root) {
		super(root);

		this.walker = walker;
	}

	@Override
	public final File nextFile() {

		WalkOptions options = walker.options;
		boolean childrenUnavailable = this.childrenUnavailable;
		File root = this.root;

		if(!childrenUnavailable && this.children == null) {

			OneArgFunction filter = options.directoryFilter;
			// A rejected directory yields null immediately. Because children stays null, the
			// filter is checked again on every later call and the root is never returned.
			if(filter != null && !(Boolean) filter.f(root)) {
				return null;
			}

			if((this.children = root.listFiles()) == null) {

				ErrorHandler errorhandler = options.onError;

				if(errorhandler != null) {

					errorhandler.handle(root, new FileWalkException(root));
				}

				// A failed listing is remembered. Later calls then skip
				// listing and go straight to returning the root.
				this.childrenUnavailable = true;
			}
		}

		File[] children = this.children;

		if(children != null && this.childIndex < children.length) {

			children.getClass();
			this.childIndex = this.childIndex + 1;
			return children[this.childIndex - 1];
		} else if(!this.rootVisited) {

			this.rootVisited = true;
			return root;
		} else {
			return null;
		}
	}
}
