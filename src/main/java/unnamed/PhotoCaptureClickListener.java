/*
 * Handles three camera buttons on CameraFragment, chosen by kind: 0 captures a photo into a new
 * image file, 1 finishes the fragment's activity, and any other value flips between the
 * front and back cameras. Capture and flip both need the fragment's cameraController to be set;
 * when it is null, they report it through throwUninitialized and throw.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.util.concurrent.Executor;

public final class PhotoCaptureClickListener implements View.OnClickListener {

    public final byte kind;
    public final CameraFragment fragment;

    public PhotoCaptureClickListener(CameraFragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        byte mode = this.kind;
        CameraFragment fragment = this.fragment;
        switch (mode) {
            case 0: {
                File photoFile;
                try {
                    String tag = FileUtils.TAG;
                    // If the file cannot be created, the error is logged and the click does
                    // nothing else, so no capture starts.
                    photoFile = FileUtils.createImageFile(fragment.requireContext());
                }
                catch(Exception exception) {
                    Log.e("ProfilePhotoFragment", "Photo file creation failed", exception);
                    return;
                }
                CaptureMetadata options = new CaptureMetadata();
                CameraController2 selectorController = fragment.cameraController;
                if(selectorController != null) {
                    ThreadCheck.checkMainThread();
                    // A FRONT selector makes the saved image mirrored horizontally; marking the
                    // option as set keeps the later lens-facing check from overriding it.
                    boolean isFront = Logger2.areEqual(selectorController.cameraSelector, CameraSelectorMode.FRONT);
                    options.reversedHorizontal = isFront;
                    options.reversedHorizontalSet = true;
                    // Bundles the target file with the mirroring options; the controller field is
                    // read again below, so a null there still fails.
                    TaggedDelegate outputFileOptions = new TaggedDelegate(photoFile, options, (byte) 1);
                    CameraController2 controller = fragment.cameraController;
                    if(controller != null) {
                        Executor executor = ContextCompat.getMainExecutor(fragment.requireContext());
                        boolean reversed = false;
                        // Callback that receives the capture result, run on the executor obtained
                        // above.
                        ImageSavedCallback imageSaved = new ImageSavedCallback(photoFile, fragment, (byte) 2, false);
                        ThreadCheck.checkMainThread();
                        // checkPrecondition rejects the click if no camera is bound or if bit 1 of
                        // enabledUseCases, the image-capture flag, is clear.
                        GeneralUtils.checkPrecondition("Camera not initialized.", controller.camera != null);
                        ThreadCheck.checkMainThread();
                        GeneralUtils.checkPrecondition("ImageCapture disabled.", (controller.enabledUseCases & 1) != 0);
                        ThreadCheck.checkMainThread();
                        // Flash mode 3 needs a screen-flash window; without one, an error is
                        // logged and no picture is taken.
                        if(controller.imageCapture.getFlashMode() == 3 && (controller.getScreenFlash() == null || controller.getScreenFlash().window == null)) {
                            ErrorLogger2.error("No window set in PreviewView despite setting FLASH_MODE_SCREEN");
                        }
                        else {
                            if(controller.cameraSelector.getLensFacing() != null && !options.reversedHorizontalSet) {
                                options.reversedHorizontal = controller.cameraSelector.getLensFacing().intValue() == 0 ? true : reversed;
                                options.reversedHorizontalSet = true;
                            }
                            controller.imageCapture.takePicture(outputFileOptions, executor, imageSaved);
                        }
                        return;
                    }
                    Logger2.throwUninitialized("cameraController");
                    throw null;
                }
                Logger2.throwUninitialized("cameraController");
                throw null;
            }
            case 1:
                fragment.requireActivity().finish();
                return;
            default:
                CameraController2 controller = fragment.cameraController;
                if (controller != null) {
                    ThreadCheck.checkMainThread();
                    // Switches to BACK when the selector is FRONT and to FRONT otherwise, so any
                    // non-front selector becomes front.
                    controller.setCameraSelector(Logger2.areEqual(controller.cameraSelector, CameraSelectorMode.FRONT) ? CameraSelectorMode.BACK : CameraSelectorMode.FRONT);
                    return;
                }
                Logger2.throwUninitialized("cameraController");
                throw null;
        }
    }
}
