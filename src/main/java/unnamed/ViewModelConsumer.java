/*
 * Takes the values a view model subscribes to; kind picks what is done with them. Kind 28: each
 * update of the device settings screen's account (a DeviceAccount) has the attached screen load
 * the account's device details.
 */
package unnamed;

public final class ViewModelConsumer implements Consumer3 {
    public final Object viewModel;
    public final byte kind;

    public ViewModelConsumer(Object viewModel, byte kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        DeviceSettingsFragment view = (DeviceSettingsFragment) ((DeviceSettingsViewModel) viewModel).getAttachedView();
        if (view != null) {
            // The account's profile, read from its profile.vcf by the account's profile loader.
            view.loadDeviceDetails(AppCompatDelegateBase.getOrCreateCache(view.requireContext().getApplicationContext(), (DeviceAccount) value).firstItem());
        }
    }
}
