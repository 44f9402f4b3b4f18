/*
 * Schema a message's encoded size is computed with.
 */
package unnamed;

public abstract class SizeSchema {
}
