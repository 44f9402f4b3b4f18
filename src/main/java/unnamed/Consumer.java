/*
 * A Consumer3 under the name some callers give it.
 */
package unnamed;

public interface Consumer extends Consumer3 {
}
