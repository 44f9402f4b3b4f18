/*
 * Builds CameraXCore's shutdown future: it completes once the core's camera host has released its
 * cameras, whether that release succeeded or failed.
 */
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class ShutdownResolver implements CallbackToFutureAdapter.Resolver<Object> {
    public final CameraXCore cameraX;
    public final int kind;

    public ShutdownResolver(CameraXCore cameraX, int kind) {
        this.cameraX = cameraX;
        this.kind = kind;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer<Object> completer) {
        cameraX.cameraHost.deinitFuture.addListener(() -> completer.set(null), Runnable::run);
        return "CameraX shutdownInternal";
    }
}
