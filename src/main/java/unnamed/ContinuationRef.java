/*
 * The continuation a flow collection resumes when it ends.
 */
package unnamed;

public interface ContinuationRef extends Continuation {
}
