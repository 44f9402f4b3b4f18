/*
 * Raised for a directory whose children cannot be listed during a file tree walk; it is Kotlin's
 * file-system exception for that file.
 */
package unnamed;

import java.io.File;

public class FileWalkException extends kotlin.io.FileSystemException {
    public FileWalkException(File file) {
        super(file, null, "Cannot list files in a directory");
    }
}
