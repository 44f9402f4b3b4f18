/*
 * Something that holds a resource for a while (a listener, a drawable, an image).
 */
package unnamed;

public interface ResourceHolder {
    /** The class of what get returns. */
    Class getResourceClass();

    /** The bytes the held resource takes. */
    int getSize();

    /** Gives back what the resource holds; get must not be called afterwards. */
    void recycle();

    Object get();
}
