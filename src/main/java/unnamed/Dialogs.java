/*
 * Handlers that do nothing, for operators whose caller gave none.
 */
package unnamed;

public final class Dialogs {
    public static final Action defaultAction = () -> { };

    public static final Consumer defaultConsumer = value -> { };
}
