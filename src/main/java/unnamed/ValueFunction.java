/*
 * An encoder that can also list the items it offers; flag selects a variant that implementations
 * may ignore.
 */
package unnamed;

import java.util.List;

public interface ValueFunction extends DataEncoder {
    List<Object> buildItems(boolean flag);
}
