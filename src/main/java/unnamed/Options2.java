/*
 * Options of a decode; no option is read yet.
 */
package unnamed;

public final class Options2 {
}
