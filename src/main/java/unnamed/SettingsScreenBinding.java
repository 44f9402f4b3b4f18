/*
 * The views of the phone settings screen: its root and one switch per setting.
 */
package unnamed;

public final class SettingsScreenBinding {
    public Object root;
    public Object runOnStartupSwitch;
    public Object pushNotificationsSwitch;
    public Object typingIndicatorSwitch;
    public Object linkPreviewsSwitch;
    public Object hardwareAccelerationSwitch;
    public Object videoByDefaultSwitch;
    public Object privacySwitch;
}
