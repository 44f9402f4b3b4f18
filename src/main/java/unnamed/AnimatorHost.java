/*
 * A framework transition that hosts the animators it creates, so their listeners also hear the
 * transition's own start, end, pause and resume.
 */
package unnamed;

import android.transition.Transition;

public abstract class AnimatorHost extends Transition {
}
