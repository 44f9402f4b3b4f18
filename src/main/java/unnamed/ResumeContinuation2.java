/*
 * Continuation for ResumeOwner.resume: on resume it stores the result in R$0, sets the sign bit of
 * label and calls resume again with null arguments and itself.
 */
package unnamed;

public final class ResumeContinuation2 extends ContinuationImpl3 {
  public Object R$0;

  public int label;

  public final ResumeOwner this$0;

  @Override
  public final Object invokeSuspend(Object result) {
    this.R$0 = result;
    label |= Integer.MIN_VALUE;
    return this$0.resume(null, null, this);
  }

  public ResumeContinuation2(ResumeOwner owner, ContinuationImpl3 completion) {
    super(completion);
    this$0 = owner;
  }
}
