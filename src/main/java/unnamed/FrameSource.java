/*
 * FrameProvider that holds one TrackGroups frame and hands it back unchanged. It offers no extras.
 */
package unnamed;

public final class FrameSource implements FrameProvider {
  public final TrackGroups frame;

  public FrameSource(TrackGroups frame, FrameOrigin origin) {
    this.frame = frame;
    // Accesses the wrapped frame once; the returned number is not kept.
    frame.frame.getFrameNumber();
  }

  @Override
  public final Object getExtras(ExtrasBundle bundle) {
    // No extras are ever supplied, whatever bundle is passed.
    return null;
  }

  @Override
  public final TrackGroups getFrame() {
    return frame;
  }
}
