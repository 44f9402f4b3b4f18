/*
 * Writes the fields of one value type into an encoder context: each implementation knows one type
 * and adds that type's fields under their descriptors.
 */
package unnamed;

import java.io.IOException;

public interface Encoder {
    void encode(Object value, Object context) throws IOException;
}
