/*
 * Output a message encodes itself to.
 */
package unnamed;

public abstract class EncodedOutput {
}
