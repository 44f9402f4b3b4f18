/*
 * Holds pathData, pathLength and href for a node whose o() name is "textPath"; d() exposes
 * pathData.
 */
package unnamed;

public final class SvgTextPath extends vq3 implements uq3 {

  public tq3 pathData;
  public op3 pathLength;
  public String href;

  @Override
  public final tq3 d() {
    return pathData;
  }

  @Override
  public final String o() {
    return "textPath";
  }
}
