/*
 * Base of the camera controllers. Once the camera provider is ready it is stored in consumer, the
 * controller starts its camera (start, which each controller implements) and dispatchResult
 * completes initialization with the given result, so code waiting for the controller can go on.
 */
package unnamed;

import androidx.concurrent.futures.ResolvableFuture;

public abstract class CameraController2 {
    public ConsumerWrapper consumer;
    public final ResolvableFuture initialization = ResolvableFuture.create();

    public abstract void start();

    public void dispatchResult(Object result) {
        initialization.set(result);
    }
}
