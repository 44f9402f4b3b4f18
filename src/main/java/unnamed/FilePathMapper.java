/*
 * Converts a File relative to a stored base directory, with the kind byte choosing the result:
 * kind 0 yields the relative path as a new File, or null when none exists; other kinds yield the
 * device-key path check on the normalized relative path.
 */
package unnamed;

import java.io.File;

public final class FilePathMapper implements ContactLoader {
    public final byte kind;
    public final File base;

    public FilePathMapper(File file, byte kind) {
        this.kind = kind;
        base = file;
    }

    @Override
    public final Object apply(Object o) {
        File file = (File) o;
        switch (kind) {
            case 0: {
                File absoluteBase = base.getAbsoluteFile();
                String rel = FileUtils.relativePathOrNull(absoluteBase, file);
                return rel == null ? null : new File(rel);
            }
            default: {
                Regex pattern = AccountTransferUtils.ACCOUNT_NAME_REGEX;
                return AccountTransferUtils.isDeviceKeyPath(FileUtils.invariantPath(FileUtils.relativeTo(file, base)));
            }
        }
    }
}
