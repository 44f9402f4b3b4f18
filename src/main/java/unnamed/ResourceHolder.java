/*
 * Something that holds a resource for a while (a listener, a drawable, an image).
 */
package unnamed;

public interface ResourceHolder {
}
