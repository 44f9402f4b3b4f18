/*
 * Presenter built with a byte mode passed to ComponentPresenter, holding an account service, an
 * executor factory and a device account.
 */
package unnamed;

public final class ReceiverFragment extends ComponentPresenter {
    public AccountService receiver;
    public ExecutorFactory callbacks;
    public DeviceAccount service;
    public static final String TAG = LogUtils.getTag(ReceiverFragment.class);

    public ReceiverFragment(byte mode) {
        super(mode);
    }
}
