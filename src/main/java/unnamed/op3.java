/*
 * An SVG length value.
 */
package unnamed;

public final class op3 {
    public final float value;

    public op3(float value) {
        this.value = value;
    }
}
