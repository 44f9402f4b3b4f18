package unnamed;

/**
 * Callback built with false passed to q43. Its a method calls handleBack on the owning
 * SearchFragment for byte 0, and handleAlternateBack for any other value.
 */
public final class ActionTask extends q43 {
    public final byte namingServiceType;
    public final SearchFragment owner;

    public ActionTask(SearchFragment searchFragment, byte b) {
        super(false);
        this.namingServiceType = b;
        this.owner = searchFragment;
    }

    @Override
    public final void a() {
        switch (this.namingServiceType) {
            case 0:
                this.owner.handleBack();
                return;
            default:
                this.owner.handleAlternateBack();
                return;
        }
    }
}
