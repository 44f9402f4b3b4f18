/*
 * The state held before any result has been offered.
 */
package unnamed;

public final class InitialState extends StateResult {
    public static final InitialState INSTANCE = new InitialState();

    private InitialState() {
        super(0);
    }
}
