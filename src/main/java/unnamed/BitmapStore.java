/*
 * A pool that decoded bitmaps come from and go back to.
 */
package unnamed;

public interface BitmapStore {
}
