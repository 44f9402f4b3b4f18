package unnamed;

/**
 * Callback built with false passed to ActionBase. Its execute method calls handleBack on the owning
 * SearchFragment for byte 0, and handleAlternateBack for any other value.
 */
public final class ActionTask extends ActionBase {
    public final byte namingServiceType;
    public final SearchFragment owner;

    public ActionTask(SearchFragment searchFragment, byte b) {
        super(false);
        this.namingServiceType = b;
        this.owner = searchFragment;
    }

    @Override
    public final void execute() {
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
