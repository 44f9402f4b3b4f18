/*
 * Schema a message's encoded size is computed with, and that writes a message's fields to a
 * writer.
 */
package unnamed;

import java.io.IOException;

public abstract class SizeSchema {
    public abstract void writeTo(Object message, Object writer) throws IOException;
}
