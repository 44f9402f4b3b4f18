/*
 * Runs one of two actions on a DelayedAnimation. Action 0 blocks until 3.5 s after shownAt, then,
 * unless cancelled, clears the start delay and posts action 1 to the view. Action 1 starts the
 * animator. Action 0 sleeps, so it must not run on the view's thread.
 */
package unnamed;

public final class DelayedStarter implements Runnable {
    public final byte action;
    public final DelayedAnimation owner;

    public DelayedStarter(DelayedAnimation owner, byte action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                // Sleep until 3.5 s after the recorded time, then start on the view's thread
                while (true) {
                    // With shownAt 1000 and a current time of 2000, this sleeps 2500 ms. After an
                    // interrupt, remaining is recomputed, so the wait still lasts until the
                    // deadline.
                    long remaining = owner.shownAt + 3500L - System.currentTimeMillis();
                    if (remaining <= 0) {
                        break;
                    } else try {
                        Thread.sleep(remaining);
                    } catch (final InterruptedException ignored) {}
                }
                if (!owner.cancelled) {
                    owner.animator.setStartDelay(0L);
                    owner.view.post(new DelayedStarter(owner, (byte) 1));
                }
                return;
            default:
                owner.animator.start();
        }
    }
}
