/*
 * A named marker object, compared by identity, that stands for a special state.
 */
package unnamed;

public final class SentinelSymbol {
    public final String name;

    public SentinelSymbol(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "<" + name + ">";
    }
}
