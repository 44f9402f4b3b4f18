/*
 * Applies a pending screen flash (brightening the screen before a front-camera capture) once the
 * caller is ready for it.
 */
package unnamed;

public interface ScreenFlashApplier {
    void applyScreenFlash();
}
