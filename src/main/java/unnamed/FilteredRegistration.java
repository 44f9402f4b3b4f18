/*
 * ComponentPresenter subclass whose constructor only forwards the mode byte to the superclass.
 */
package unnamed;

public final class FilteredRegistration extends ComponentPresenter {

    public FilteredRegistration(byte mode) {
        super(mode);
    }
}
