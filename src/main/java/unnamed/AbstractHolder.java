/*
 * Root of the holder classes.
 */
package unnamed;

public abstract class AbstractHolder {
}
