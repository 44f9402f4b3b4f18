/*
 * A bound camera use case that shows the camera frames on screen.
 */
package unnamed;

public abstract class PreviewUseCase extends UseCaseHandle {
}
