/*
 * SingleChain that, when executed, wraps the observer and mapper in an adapter and subscribes that
 * adapter to the target loader. The mode fixed at construction picks the adapter.
 */
package unnamed;

public final class ModeDispatchTask extends SingleChain {
    public final byte mode;
    public final Mapper callback;
    public final ImageLoader target;

    public ModeDispatchTask(ImageLoader target, Mapper callback, byte mode) {
        this.mode = mode;
        this.callback = callback;
        this.target = target;
    }

    @Override
    public final void execute(SingleValueObserver observer) {
        byte mode = this.mode;
        Mapper callback = this.callback;
        ImageLoader target = this.target;
        // Mode 0 uses a DisposableSubscription built with kind 9. Every other mode uses an
        // ImageSavedCallback built with kind 23 and its flag set to false.
        switch (mode) {
            case 0:
                DisposableSubscription subscription = new DisposableSubscription(observer, callback, (byte) 9);
                target.subscribe(subscription);
                break;
            default:
                ImageSavedCallback saved = new ImageSavedCallback(observer, callback, (byte) 23, false);
                target.subscribe(saved);
                break;
        }
    }
}
