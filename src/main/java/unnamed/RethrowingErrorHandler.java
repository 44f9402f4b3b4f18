/*
 * The error handler of a file tree walk that must not skip anything: a directory that cannot be
 * read ends the walk with its failure.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

public final class RethrowingErrorHandler implements ErrorHandler {
    public final byte kind;

    public RethrowingErrorHandler(byte kind) {
        this.kind = kind;
    }

    @Override
    public void handle(File file, IOException failure) {
        throw RethrowingErrorHandler.<RuntimeException>sneakyThrow(failure);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
