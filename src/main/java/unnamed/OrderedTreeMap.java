/*
 * Map that keeps its entries in insertion order, as JSON object members are read.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class OrderedTreeMap extends LinkedHashMap {
}
