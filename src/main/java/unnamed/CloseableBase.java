/*
 * Abstract Closeable Dispatcher; class initialisation fails if Dispatcher.KEY is null.
 */
package unnamed;

import java.io.Closeable;

public abstract class CloseableBase extends Dispatcher implements Closeable, AutoCloseable {
    static {
        Dispatcher.KEY.getClass();
    }
}
