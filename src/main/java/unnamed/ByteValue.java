/*
 * Stores an int narrowed to a byte, so 200 is kept as -56 and getValue returns -56. toString is
 * rendered by LambdaRenderer.
 */
package unnamed;

import java.io.Serializable;

public abstract class ByteValue implements ArityFunction, Serializable {
  public final byte value;

    @Override
  public final int getValue() {
    return this.value;
  }

  @Override
  public final String toString() {
    KotlinClasses.factory.getClass();
    return LambdaRenderer.render(this);
  }

  public ByteValue(int v) {
    this.value = (byte) v;
  }
}
