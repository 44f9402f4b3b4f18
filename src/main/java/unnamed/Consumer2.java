/*
 * A function from one value to another; a thrown exception is handed on to whoever applies it.
 */
package unnamed;

public interface Consumer2 {
    Object apply(Object value) throws Exception;
}
