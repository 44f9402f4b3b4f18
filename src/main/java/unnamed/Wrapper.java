/*
 * A value in a wrapper; SimpleWrapper is the plain one.
 */
package unnamed;

public abstract class Wrapper {
}
