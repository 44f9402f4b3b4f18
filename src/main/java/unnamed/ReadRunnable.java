/*
 * Task that copies a file: reads sourceFile and writes its bytes to targetFile, creating the
 * target's parent directories first, and returns targetFile. fileName is the name the copy is
 * shown under.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import kotlin.io.ByteStreamsKt;

public final class ReadRunnable implements Callable<File> {
    public final File sourceFile;
    public final String fileName;
    public final File targetFile;

    public ReadRunnable(File sourceFile, String fileName, File targetFile) {
        this.sourceFile = sourceFile;
        this.fileName = fileName;
        this.targetFile = targetFile;
    }

    @Override
    public final File call() throws Exception {
        File parent = targetFile.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (FileInputStream input = new FileInputStream(sourceFile); FileOutputStream output = new FileOutputStream(targetFile)) {
            ByteStreamsKt.copyTo(input, output, 8192);
        }
        return targetFile;
    }
}
