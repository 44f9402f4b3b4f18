/*
 * An output a surface processor feeds; targetType names its use case (2: video capture).
 */
package unnamed;

public final class OutputSpec {
    public final byte targetType;

    public OutputSpec(byte targetType) {
        this.targetType = targetType;
    }
}
