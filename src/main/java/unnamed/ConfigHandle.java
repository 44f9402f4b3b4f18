/*
 * A configuration an Identifier of kind 21 is made for; Identifier takes it only to choose that
 * kind and keeps nothing of it.
 */
package unnamed;

public interface ConfigHandle {
}
