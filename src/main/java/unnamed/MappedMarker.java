/*
 * Marks a read-only Kotlin collection type; it is Kotlin's mapped-type marker.
 */
package unnamed;

public interface MappedMarker extends kotlin.jvm.internal.markers.KMappedMarker {
}
