/*
 * One special effect of a fragment operation (a ViewHolderState) with the cancel signal it was
 * registered under; completing the effect removes the signal from the operation, which completes
 * once no effect is left.
 */
package unnamed;

public class SpecialEffectsInfo extends ComponentPresenter {
    public SpecialEffectsInfo(ViewHolderState operation, CancelSignal signal) {
        super(operation, signal);
    }

    public final void completeSpecialEffect() {
        removeFromSet();
    }
}
