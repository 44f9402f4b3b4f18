/*
 * The camera supports the resolved feature group held in group.
 */
package unnamed;

public final class SupportedResult implements ResolutionResult {
    public final Object group;

    public SupportedResult(Object group) {
        this.group = group;
    }
}
