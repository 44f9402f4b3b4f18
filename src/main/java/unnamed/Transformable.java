/*
 * Maps a position to another.
 */
package unnamed;

public interface Transformable {
    int transform(int value);
}
