/*
 * An error of a named output, with its cause.
 */
package unnamed;

public final class ErrorEvent {
    public final String name;
    public final Throwable cause;

    public ErrorEvent(String name, Throwable cause) {
        this.name = name;
        this.cause = cause;
    }

    @Override
    public String toString() {
        return "ErrorEvent{" + name + ", " + cause + "}";
    }
}
