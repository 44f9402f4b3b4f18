/*
 * A known fault of a camera device or of the platform that the camera code works around. Quirk
 * classes are named in resources and collected in a FeatureList.
 */
package unnamed;

public interface Quirk {
}
