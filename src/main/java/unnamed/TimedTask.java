/*
 * A codec session step put off until a stop finished: kind 1 starts, kind 0 pauses, at the time
 * given.
 */
package unnamed;

public final class TimedTask implements Runnable {
    public final byte kind;
    public final CodecSession session;
    public final long time;

    public TimedTask(CodecSession session, long time, byte kind) {
        this.kind = kind;
        this.session = session;
        this.time = time;
    }

    @Override
    public void run() {
        if (kind == 1) {
            session.start(time);
        } else {
            session.pause(time);
        }
    }
}
