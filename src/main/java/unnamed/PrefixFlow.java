/*
 * A flow collected before another one, so its values come first.
 */
package unnamed;

public interface PrefixFlow extends AccountDataFlow {
}
