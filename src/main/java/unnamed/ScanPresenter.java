/*
 * Presenter of the QR scan screen: it holds the device service the screen starts before the
 * scanner opens the camera.
 */
package unnamed;

public final class ScanPresenter {
    public final DeviceService deviceService;

    public ScanPresenter(DeviceService deviceService) {
        this.deviceService = deviceService;
    }
}
