/*
 * Holds pathData, pathLength and href for a node whose o() name is "textPath"; d() exposes
 * pathData.
 */
package unnamed;

public final class SvgTextPath extends SvgTextContentElement implements SvgPathElement {

  public SvgPathData pathData;
  public SvgLength pathLength;
  public String href;

  @Override
  public final SvgPathData d() {
    return pathData;
  }

  @Override
  public final String o() {
    return "textPath";
  }
}
