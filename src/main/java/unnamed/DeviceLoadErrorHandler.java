/*
 * Takes what the device settings screen (target) loaded; kind 1: the pair of the account and its
 * profile fills the screen, through its presenter's device-settings consumer (TaggedDispatcher's
 * default kind).
 */
package unnamed;

public final class DeviceLoadErrorHandler implements Consumer3 {
    /** A TaggedDispatcher kind that falls into its device-settings default. */
    public static final byte FILL_SCREEN = (byte) 28;

    public final Object target;
    public final byte kind;

    public DeviceLoadErrorHandler(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        Object presenter = ((DeviceSettingsFragment) target).getViewModel();
        new TaggedDispatcher(presenter, FILL_SCREEN).accept(value);
    }
}
