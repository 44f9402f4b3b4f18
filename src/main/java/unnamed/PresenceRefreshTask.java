/*
 * Runnable whose job is chosen by the mode byte; owner, payload and attempts are cast to match.
 * Mode 0 re-checks a PresenceProvider and triggers a refresh. Mode 1 only reposts a mode 0 task
 * onto the provider's executor. Mode 2, set by the first constructor, delivers a wrapped capture
 * request to a CameraCallback.
 */
package unnamed;

import java.util.List;

public final class PresenceRefreshTask implements Runnable {
    public final byte mode;
    public final Object owner;
    public final Object payload;
    public final int attempts;

    /**
     * Mode 2 constructor: attemptIndex is passed through unchanged as the second argument to
     * deliver.
     */
    public PresenceRefreshTask(CameraCallback target, CameraUtils cameraUtils, CaptureRequest2 callback, int attemptIndex) {
        this.mode = (byte)2;
        this.owner = target;
        this.payload = callback;
        this.attempts = attemptIndex;
    }


    public PresenceRefreshTask(PresenceProvider provider, List addedDevices, int attemptsLeft, byte mode) {
        this.mode = mode;
        this.owner = provider;
        this.payload = addedDevices;
        this.attempts = attemptsLeft;
    }

    @Override
    public final void run() {
        switch(this.mode) {
            case 0: {
                PresenceProvider presenceProvider = (PresenceProvider)this.owner;
                List updatedDevices = (List)this.payload;
                int attemptsLeft = this.attempts;

                // Refreshes only while monitoring is on and the provider's device list still
                // equals the list captured when scheduled. If the list has changed, the task ends
                // without rescheduling.
                if (presenceProvider.monitoring.get() && presenceProvider.currentDevices.equals(updatedDevices)) {
                    ErrorLogger.debug("CameraPresencePrvdr", "Triggering refresh. Attempts left: " + attemptsLeft );
                    PresenceListener listener = presenceProvider.listener;
                    if (listener != null) {
                        listener.onRefresh();
                    }

                    // Each pass reschedules with one attempt fewer. For example, a task built with
                    // 3 notifies the listener and schedules the next with 2.
                    int remaining = attemptsLeft - 1;
                    presenceProvider.scheduleRefresh(updatedDevices, remaining);
                }

                return;
            }
            case 1: {
                PresenceProvider presenceProvider = (PresenceProvider)this.owner;
                final List addedDevices = (List)this.payload;
                int attemptsLeft = this.attempts;
                // The task hops onto the provider's executor, so the mode 0 check runs there
                // rather than on the current thread.
                presenceProvider.executor.execute(new PresenceRefreshTask(presenceProvider, addedDevices, attemptsLeft, (byte)0));
                break;
            }
            // Any mode other than 0 or 1 is handled as mode 2. A mismatched owner or payload then
            // fails with ClassCastException.
            default:
                ((CameraCallback)this.owner).deliver(CameraUtils.wrap((CaptureRequest2)this.payload), this.attempts);
                break;
        }
    }
}
