/*
 * Abstract message base whose subclasses report their encoded size and write themselves to output.
 */
package unnamed;

import java.io.IOException;

public abstract class  AbstractMessageLite {
  protected int memoizedHashCode = 0;

  public abstract int computeSize(SizeSchema schema);

  public abstract void writeTo(EncodedOutput output) throws IOException;


}
