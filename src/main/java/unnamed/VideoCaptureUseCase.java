/*
 * A bound camera use case that records video.
 */
package unnamed;

public abstract class VideoCaptureUseCase extends UseCaseHandle {
}
