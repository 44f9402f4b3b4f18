/*
 * A pool of reusable arrays: get hands out an array of at least size elements of the given array
 * class, put returns one for reuse.
 */
package unnamed;

public interface BufferPool {
    Object get(int size, Class arrayClass);

    void put(Object array);
}
