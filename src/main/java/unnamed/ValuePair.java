/*
 * Two floats, such as the x and y of a point.
 */
package unnamed;

public final class ValuePair {
    public final float first;
    public final float second;

    public ValuePair(float first, float second) {
        this.first = first;
        this.second = second;
    }
}
