/*
 * Hands out its file at most once: the first getFile call returns the file and every later call
 * returns null.
 */
package unnamed;

import java.io.File;

public final class SingleUseFile extends CacheDirProvider {
    public boolean consumed;

    @Override
    public final File getFile() {
        if (this.consumed) {
            return null;
        }
        // Set before returning, so even a first caller that drops the file cannot get it again.
        this.consumed = true;
        return this.file;
    }

    public SingleUseFile(File file) {
        super(file);
    }
}
