/*
 * A task without input or result.
 */
package unnamed;

public interface Action {
    void run() throws Exception;
}
