package cx.ring.navigation;

import cx.ring.model.Account;

/**
 * Permission requests are kept separate from the calls that open the gallery or image capture.
 */
public interface RingNavigationView {

    void showViewModel(RingNavigationViewModel viewModel);

    void updateModel(Account account);

    void askCameraPermission();
    void askGalleryPermission();

    void goToGallery();
    void gotToImageCapture();
}
