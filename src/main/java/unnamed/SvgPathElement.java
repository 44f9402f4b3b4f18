/*
 * SVG element that follows path data; d() gives that path data.
 */
package unnamed;

public interface SvgPathElement {
    SvgPathData d();
}
