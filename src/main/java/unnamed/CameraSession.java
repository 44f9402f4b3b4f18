/*
 * A camera session being set up; latch is released once the session's setup has finished, so
 * code that must run after it waits on the latch.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

public final class CameraSession {
    public final CountDownLatch latch = new CountDownLatch(1);
}
