/*
 * The session config of a camera: takes new capture options together with the tags that the
 * repeating request is to carry.
 */
package unnamed;

import java.util.Map;

public interface RequestControl {
    void update(CaptureOptions options, Map tags);
}
