/*
 * A feature whose required use case depends on the setting it is configured with.
 */
package unnamed;

public abstract class ConfiguredFeature extends FeatureSpec {
}
