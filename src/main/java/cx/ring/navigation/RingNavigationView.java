/*
 * Operations a navigation screen offers: show a view model, refresh one account, request camera or
 * gallery permission, and open the gallery or image capture.
 */
package cx.ring.navigation;

import unnamed.DeviceAccount;

public interface RingNavigationView {

    void showViewModel(RingNavigationViewModel viewModel);

    void updateModel(DeviceAccount account);

    void askCameraPermission();
    void askGalleryPermission();

    void goToGallery();
    void gotToImageCapture();
}
