/*
 * A coroutine started undispatched by AppUtils.startCoroutine: it receives the block's outcome
 * through handleResult, which answers the final state or Outcomes.PENDING while children still run,
 * and onReset runs once it has completed in place.
 */
package unnamed;

public interface Subscriber2 extends Resumable {
    Object handleResult(Object outcome);

    void onReset();
}
