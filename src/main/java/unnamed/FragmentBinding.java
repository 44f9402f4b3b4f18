/*
 * Views of the device settings screen (DeviceSettingsFragment), in the order the screen looks
 * them up. Some views are known to the screen's helpers under a second name as well: the avatar
 * image (avatar), the profile name input (alias, nameInput), the device name editor (deviceName),
 * the devices list and its button (devicesList, devicesButton, countButton), the account switch
 * (enabledSwitch), the status label and field (statusText, statusField), the password part
 * (passwordSection, changePasswordButton, passwordChip), the export and remove buttons and the
 * child screen container (container).
 */
package unnamed;

public final class FragmentBinding {
    public final Object root;
    public final Object labelView;
    public final Object switchButton;
    public final Object appBar;
    public final Object firstButton;
    public final Object secondButton;
    public final Object thirdButton;
    public final Object deviceList;
    public final Object fragmentContainer;
    public final Object contentLayout;
    public final Object firstInput;
    public final Object fourthButton;
    public final Object deviceNameEdit;
    public final Object chip;
    public final Object secondInput;
    public final Object scrollView;
    public final Object firstOption;
    public final Object secondOption;
    public final Object thirdOption;
    public final Object fourthOption;
    public final Object toolbar;
    public final Object imageView;
    public final Object thirdInput;

    public final Object avatar;
    public final Object alias;
    public final Object nameInput;
    public final Object username;
    public final Object deviceName;
    public final Object devicesList;
    public final Object devicesButton;
    public final Object countButton;
    public final Object enabledSwitch;
    public final Object statusText;
    public final Object statusField;
    public final Object passwordSection;
    public final Object changePasswordButton;
    public final Object passwordChip;
    public final Object exportButton;
    public final Object removeButton;
    public final Object container;

    public FragmentBinding(Object root, Object labelView, Object switchButton, Object appBar, Object firstButton,
                           Object secondButton, Object thirdButton, Object deviceList, Object fragmentContainer,
                           Object contentLayout, Object firstInput, Object fourthButton, Object deviceNameEdit,
                           Object chip, Object secondInput, Object scrollView, Object firstOption, Object secondOption,
                           Object thirdOption, Object fourthOption, Object toolbar, Object imageView, Object thirdInput) {
        this.root = root;
        this.labelView = labelView;
        this.switchButton = switchButton;
        this.appBar = appBar;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.deviceList = deviceList;
        this.fragmentContainer = fragmentContainer;
        this.contentLayout = contentLayout;
        this.firstInput = firstInput;
        this.fourthButton = fourthButton;
        this.deviceNameEdit = deviceNameEdit;
        this.chip = chip;
        this.secondInput = secondInput;
        this.scrollView = scrollView;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
        this.fourthOption = fourthOption;
        this.toolbar = toolbar;
        this.imageView = imageView;
        this.thirdInput = thirdInput;
        this.avatar = imageView;
        this.alias = firstInput;
        this.nameInput = firstInput;
        this.username = thirdInput;
        this.deviceName = deviceNameEdit;
        this.devicesList = deviceList;
        this.devicesButton = thirdButton;
        this.countButton = thirdButton;
        this.enabledSwitch = switchButton;
        this.statusText = labelView;
        this.statusField = secondInput;
        this.passwordSection = contentLayout;
        this.changePasswordButton = secondButton;
        this.passwordChip = chip;
        this.exportButton = firstButton;
        this.removeButton = fourthButton;
        this.container = fragmentContainer;
    }
}
