/*
 * The span factory registered for each Markdown node class (read-only once built).
 */
package unnamed;

import java.util.Map;

public final class SpanFactories {
    public final Map factories;

    public SpanFactories(Map factories) {
        this.factories = factories;
    }
}
