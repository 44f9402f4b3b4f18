/*
 * A camera output size wrapped for sorting; all holders compare as equal.
 */
package unnamed;

public final class CameraSizeHolder {
    public final Object size;

    public CameraSizeHolder(Object size) {
        this.size = size;
    }
}
