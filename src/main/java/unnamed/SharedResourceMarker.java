/*
 * Declares an interface that adds no members beyond those inherited from qa1.
 */
package unnamed;

public interface SharedResourceMarker extends qa1 {}
