/*
 * The special effect of a fragment operation that is played as a view animation.
 */
package unnamed;

public class AnimationEffectInfo extends SpecialEffectsInfo {
    public AnimationEffectInfo(ViewHolderState operation, CancelSignal signal) {
        super(operation, signal);
    }
}
