/*
 * Marks a mutable Kotlin iterator type; it is Kotlin's mutable-iterator marker.
 */
package unnamed;

public interface CollectionMarker extends kotlin.jvm.internal.markers.KMutableIterator {
}
