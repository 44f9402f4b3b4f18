/*
 * A Consumer3 under the name some callers give it: receives one value (often the error that ended
 * a reactive chain).
 */
package unnamed;

public interface wm0 extends Consumer3 {
}
