/*
 * Output a message encodes itself to. wrapper is the writer built around this output, which
 * schemas write nested messages through.
 */
package unnamed;

import java.io.IOException;

public abstract class EncodedOutput {
    public Object wrapper;

    /** Writes a field tag: the field number shifted left by three, or'ed with the wire type. */
    public abstract void writeTag(int fieldNumber, int wireType) throws IOException;
}
