/*
 * Completion states handed back by Subscriber2.handleResult. PENDING means the coroutine still
 * waits for its children. A final value that could be mistaken for an unfinished state travels in
 * a Box, which wrap takes off again.
 */
package unnamed;

public final class Outcomes {
    public static final SentinelSymbol PENDING = new SentinelSymbol("COMPLETING_WAITING_CHILDREN");

    private Outcomes() {
    }

    public static Object wrap(Object state) {
        return state instanceof Box ? ((Box) state).state : state;
    }

    public static final class Box {
        public final Object state;

        public Box(Object state) {
            this.state = state;
        }
    }
}
