/*
 * A listener for both platform and AndroidX transitions. Each callback does nothing unless
 * overridden; end, cancel, pause and resume also come to the no-argument forms, so a subclass may
 * override whichever form it needs.
 */
package unnamed;

public abstract class TransitionListenerBase implements android.transition.Transition.TransitionListener, androidx.transition.Transition.TransitionListener {
    public void onTransitionEnd() {
    }

    public void onTransitionCancel() {
    }

    public void onTransitionPause() {
    }

    public void onTransitionResume() {
    }

    @Override
    public void onTransitionStart(android.transition.Transition transition) {
    }

    @Override
    public void onTransitionEnd(android.transition.Transition transition) {
        onTransitionEnd();
    }

    @Override
    public void onTransitionCancel(android.transition.Transition transition) {
        onTransitionCancel();
    }

    @Override
    public void onTransitionPause(android.transition.Transition transition) {
        onTransitionPause();
    }

    @Override
    public void onTransitionResume(android.transition.Transition transition) {
        onTransitionResume();
    }

    @Override
    public void onTransitionStart(androidx.transition.Transition transition) {
    }

    @Override
    public void onTransitionEnd(androidx.transition.Transition transition) {
        onTransitionEnd();
    }

    @Override
    public void onTransitionCancel(androidx.transition.Transition transition) {
        onTransitionCancel();
    }

    @Override
    public void onTransitionPause(androidx.transition.Transition transition) {
        onTransitionPause();
    }

    @Override
    public void onTransitionResume(androidx.transition.Transition transition) {
        onTransitionResume();
    }
}
