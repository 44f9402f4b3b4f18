/*
 * The configuration a capture session was created with.
 */
package unnamed;

public interface CaptureSessionConfig {
}
