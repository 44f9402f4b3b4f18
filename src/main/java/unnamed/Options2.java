/*
 * Options of a decode.
 */
package unnamed;

public final class Options2 {
}
