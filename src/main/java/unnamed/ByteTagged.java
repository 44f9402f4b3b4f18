/*
 * Continuation base class that carries a one-byte type code and exposes it through TypedValue.
 */
package unnamed;

public abstract class ByteTagged extends ContinuationImpl3 implements TypedValue {
  public final byte typeCode;

  public ByteTagged(int typeCode, Continuation completion) {
    super(completion);
    // Narrowing keeps only the low 8 bits; for example, 300 is stored as 44.
    this.typeCode = (byte) typeCode;
  }

  @Override
  public final String toString() {
    // LambdaRenderer is used only when state is null; otherwise the superclass text is
    // returned.
    return this.state == null ? LambdaRenderer.render(this) : super.toString();
  }

  @Override
  public final int getTypeCode() {
    return this.typeCode;
  }
}
