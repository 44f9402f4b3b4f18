/*
 * Puts a camera controller's enabled use cases back to the value they had before a change whose
 * camera restart failed.
 */
package unnamed;

public final class UseCaseRestoreTask implements Runnable {
    public final byte kind;
    public final CameraControllerImpl controller;
    public final byte previousUseCases;

    public UseCaseRestoreTask(CameraControllerImpl controller, byte previousUseCases, byte kind) {
        this.kind = kind;
        this.controller = controller;
        this.previousUseCases = previousUseCases;
    }

    @Override
    public void run() {
        controller.enabledUseCases = previousUseCases;
    }
}
