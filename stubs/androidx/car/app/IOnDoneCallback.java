/*
 * Stand-in for the car app library's IOnDoneCallback (not served): how the host is told that a
 * call it made ended, with the result or the failure.
 */
package androidx.car.app;

public interface IOnDoneCallback {
    void onSuccess(Object response);

    void onFailure(Object failure);
}
