/*
 * Base of the JSON value tree.
 */
package unnamed;

public abstract class JsonNode {
}
