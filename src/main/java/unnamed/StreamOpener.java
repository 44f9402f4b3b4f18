/*
 * Opens the data of a File, closes it when done, and names the class of the data it opens.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public interface StreamOpener {
    Object openInputStream(File file) throws FileNotFoundException;

    void closeStream(Object stream) throws IOException;

    Class getDataClass();
}
