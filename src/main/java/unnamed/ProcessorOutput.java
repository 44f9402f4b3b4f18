/*
 * An output surface that a surface processor draws into.
 */
package unnamed;

public interface ProcessorOutput {
}
