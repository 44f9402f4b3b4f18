/*
 * A loaded image resource: get gives it, recycle gives back what it holds.
 */
package unnamed;

public interface Resource {
    Object get();

    void recycle();
}
