/*
 * A small map kept in arrays: AndroidX's SimpleArrayMap.
 */
package unnamed;

import androidx.collection.SimpleArrayMap;

public final class SimpleMap extends SimpleArrayMap<Object, Object> {
}
