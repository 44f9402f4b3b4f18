/*
 * Where the outcome of a still capture request is reported.
 */
package unnamed;

public interface CaptureOutcome {
}
