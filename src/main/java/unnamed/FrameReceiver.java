/*
 * Takes the newest frame of an image reader each time one is announced and queues it in output
 * for whoever processes frames.
 */
package unnamed;

import java.util.concurrent.LinkedBlockingQueue;

public final class FrameReceiver {
    public final LinkedBlockingQueue<Object> output = new LinkedBlockingQueue<>();
}
