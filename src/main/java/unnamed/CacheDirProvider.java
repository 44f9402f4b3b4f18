/*
 * Keeps a File fixed at construction; subclasses decide what getFile returns.
 */
package unnamed;

import java.io.File;

public abstract class CacheDirProvider {
    public final File file;

    public abstract File getFile();

    public CacheDirProvider(File file) {
        this.file = file;
    }
}
