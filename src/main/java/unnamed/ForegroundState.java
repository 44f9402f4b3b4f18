/*
 * Whether the daemon service should run in the foreground (with its service notification) or not.
 */
package unnamed;

public final class ForegroundState {
    public final boolean foreground;

    public ForegroundState(boolean foreground) {
        this.foreground = foreground;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ForegroundState && ((ForegroundState) other).foreground == foreground;
    }

    @Override
    public int hashCode() {
        return foreground ? 1 : 0;
    }

    @Override
    public String toString() {
        return "ForegroundState(foreground=" + foreground + ")";
    }
}
