/*
 * Continuation for SuspendBody: on resume it stores the result in R$0, sets the sign bit of label
 * and calls body.invoke again with null and zero arguments and itself as the continuation.
 */
package unnamed;

public final class SuspendContinuation extends ContinuationImpl3 {
  public SavedContext L$0;

  public Long L$1;

  public SavedSource L$2;

  public SavedTarget L$3;

  public byte B$0;

  public Object R$0;

  public int label;

  public final SuspendBody body;

  @Override
  public final Object invokeSuspend(Object result) {
    this.R$0 = result;
    label |= Integer.MIN_VALUE;
    return body.invoke(null, null, null, null, null, null, 0,
        null, null, this);
  }

  public SuspendContinuation(SuspendBody body, ContinuationImpl3 completion) {
    super(completion);
    this.body = body;
  }
}
