/*
 * Holds a list of StreamSpec outputs and checks at construction that every output has the same
 * format as the first one, failing otherwise.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class StreamConfig2 {
    
    public final List outputs;

    public StreamConfig2(List outputs) {
        this.outputs = outputs;
        StreamSpec output = (StreamSpec) UrlUtils.first(outputs);
        // The loop also compares the first element with itself, so a single output always passes.
        if (!outputs.isEmpty()) {
            Iterator iterator = outputs.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                StreamSpec output2 = (StreamSpec) iterator.next();
                if (output2.format != output.format) {
                    Logger2.fail("All outputs must have the same format!");
                    throw null;
                }
            }
        }
    }

    @Override
    public final String toString() {
        // The imageSourceConfig part always prints null.
        return "CameraStream.Config(outputs=" + this.outputs + ", imageSourceConfig=" + ((Object) null) + ')';
    }
}
