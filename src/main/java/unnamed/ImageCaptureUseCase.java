/*
 * A bound camera use case that takes still pictures.
 */
package unnamed;

public abstract class ImageCaptureUseCase extends UseCaseHandle {
}
