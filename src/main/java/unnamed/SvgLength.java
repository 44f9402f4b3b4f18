/*
 * An SVG length value.
 */
package unnamed;

public final class SvgLength {
    public final float value;

    public SvgLength(float value) {
        this.value = value;
    }
}
