/*
 * Exposes a widget's reveal state as an android.util.Property, so animators can read and write
 * RevealInfo through CircularRevealWidget's getter and setter. CIRCULAR_REVEAL is the shared
 * instance.
 */
package unnamed;

import android.util.Property;

public final class CircularRevealProperty extends Property {
  public static final CircularRevealProperty CIRCULAR_REVEAL =
      new CircularRevealProperty(RevealInfo.class, "circularReveal");

  @Override
  public final Object get(Object object) {
    return ((CircularRevealWidget) object).getRevealInfo();
  }

  @Override
  public final void set(Object object, Object value) {
    CircularRevealWidget view = (CircularRevealWidget) object;
    view.setRevealInfo((RevealInfo) value);
  }

  public CircularRevealProperty(Class type, String name) {
    super(type, name);
  }
}
