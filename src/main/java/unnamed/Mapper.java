/*
 * Maps one value to another; a thrown exception is handed on to whoever applies it.
 */
package unnamed;

public interface Mapper {
    Object apply(Object value) throws Exception;
}
