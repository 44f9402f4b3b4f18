/*
 * SVG element that follows path data; d() gives that path data.
 */
package unnamed;

public interface uq3 {
    tq3 d();
}
