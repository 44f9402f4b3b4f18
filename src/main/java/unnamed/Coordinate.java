/*
 * An SVG length: a value and its unit.
 */
package unnamed;

public final class Coordinate {
    public final float value;
    public final String unit;

    public Coordinate(float value, String unit) {
        this.value = value;
        this.unit = unit;
    }

    @Override
    public String toString() {
        return this.value + this.unit;
    }
}
