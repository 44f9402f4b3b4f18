/*
 * Fragment showing a camera preview with three action buttons. onCreateView inflates the layout
 * and fails fast if any required child view is absent. onViewCreated then builds the camera
 * controller, fixes its use cases and lens, and either binds the camera at once or asks for the
 * camera permission. bindCamera needs both the controller and the binding, so it only works
 * between onViewCreated and onDestroyView, which drops the binding.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import cx.ring.R;

public final class CameraFragment extends Fragment {

    public CameraControllerImpl cameraController;
    public final ActivityResultLauncher permissionLauncher;
    public TaggedWorker binding;

    public CameraFragment() {
        super();
        ResultContract contract = new ResultContract(
                (byte) 6);
        // The launcher is set up in the constructor, so it exists before any view is created.
        this.permissionLauncher = this.registerForActivityResult(contract, new CallbackDispatcher(this, (byte) 9));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // getClass() acts as a non-null check: a null argument throws a NullPointerException here.
        view.getClass();
        CameraControllerImpl controller = new CameraControllerImpl(requireContext());
        this.cameraController = controller;
        ThreadCheck.checkMainThread();
        byte previousUseCases = controller.enabledUseCases;
        // Only changes and restarts when the value differs. The restore task gets the previous
        // value, for example 3, so it can be put back.
        if (1 != previousUseCases) {
            controller.enabledUseCases = 1;
            ThreadCheck.checkMainThread();
            ThreadCheck.checkMainThread();
            controller.restartCamera(new UseCaseRestoreTask(controller, previousUseCases, (byte) 0));
        }
        CameraControllerBase selectorController = this.cameraController;
        if (selectorController == null) {
            Checks2.throwUninitialized("cameraController");
            throw null;
        }
        // The lens is chosen before binding, so the first camera start uses the default selector.
        selectorController.setLensSelector(LensSelector.DEFAULT);

        // Result 0 means granted. Otherwise the permission request is launched and the camera is
        // not bound here.
        if (ContextCompat.checkSelfPermission(requireContext(), "android.permission.CAMERA") == 0) {
            this.bindCamera();
        } else {
            ActivityResultLauncher launcher = this.permissionLauncher;
            launcher.launch("android.permission.CAMERA", null);
        }
        TaggedWorker binding = this.binding;
        // Each getClass() call fails fast if the binding was cleared. The three buttons get the
        // same listener type, told apart by modes 0, 1 and 2.
        binding.getClass();
        ((MaterialButton) binding.primary).setOnClickListener((View.OnClickListener) new PhotoCaptureClickListener(this, (byte) 0));
        TaggedWorker binding2 = this.binding;
        binding2.getClass();
        ((MaterialButton) binding2.secondary).setOnClickListener((View.OnClickListener) new PhotoCaptureClickListener(this, (byte) 1));
        TaggedWorker binding3 = this.binding;
        binding3.getClass();
        ((MaterialButton) binding3.tertiary).setOnClickListener((View.OnClickListener) new PhotoCaptureClickListener(this, (byte) 2));
    }

    public final void bindCamera() {
        CameraControllerImpl cameraController = this.cameraController;
        // Throws when called before onViewCreated has created the controller.
        if (cameraController == null) {
            Checks2.throwUninitialized("cameraController");
            throw null;
        }
        LifecycleOwner p0 = this.getViewLifecycleOwner();
        ThreadCheck.checkMainThread();
        cameraController.lifecycleOwner = p0;
        // Restarting with no follow-up runnable applies the lifecycle owner just set.
        cameraController.restartCamera((Runnable) null);

        TaggedWorker binding = this.binding;
        binding.getClass();
        PreviewView pv = (PreviewView) binding.quaternary;
        CameraControllerImpl cameraController1 = this.cameraController;
        if (cameraController1 == null) {
            Checks2.throwUninitialized("cameraController");
            throw null;
        }
        // The preview view is attached to the same controller instance that was just restarted.
        pv.setController(cameraController1);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup view, Bundle savedInstanceState) {
        int i;
        inflater.getClass();
        View idv = inflater.inflate(R.layout.frag_camera, view, false);
        i = R.id.camera_capture;
        MaterialButton mb1 = (MaterialButton) ViewBinder.findChildViewById(idv, R.id.camera_capture);
        // Each required child missing from the inflated layout throws with its resource name. The
        // return null after each throw is never reached.
        if (mb1 == null) {
            View preview = idv;
            Preconditions2.throwNullPointer(
                    "Missing required view with ID: " + preview.getResources().getResourceName(i)
            );
            return null;
        }
        i = R.id.camera_close;
        MaterialButton mb2 = (MaterialButton) ViewBinder.findChildViewById(idv, R.id.camera_close);
        if (mb2 == null) {
            View preview = idv;
            Preconditions2.throwNullPointer(
                    "Missing required view with ID: " + preview.getResources().getResourceName(i)
            );
            return null;
        }
        i = R.id.camera_switch;
        MaterialButton mb3 = (MaterialButton) ViewBinder.findChildViewById(idv, R.id.camera_switch);
        if (mb3 == null) {
            View preview = idv;
            Preconditions2.throwNullPointer(
                    "Missing required view with ID: " + preview.getResources().getResourceName(i)
            );
            return null;
        }
        i = R.id.camera_preview;
        PreviewView pv = (PreviewView) ViewBinder.findChildViewById(idv, R.id.camera_preview);
        if (pv == null) {
            View preview = idv;
            Preconditions2.throwNullPointer(
                    "Missing required view with ID: " + preview.getResources().getResourceName(i)
            );
            return null;
        }
        // The binding holds the root and all four children looked up above, so later code reads
        // views from it rather than searching again.
        this.binding = new TaggedWorker((ConstraintLayout) idv, mb1, mb2, mb3, pv, (byte) 24);

        idv.getClass();
        return idv;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding here means bindCamera and the click setup throw if they run after
        // this point.
        this.binding = null;
    }
}
