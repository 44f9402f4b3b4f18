/*
 * The conversation action screen: buttons to go back, dictate a message, send a picture or a
 * video, and record an audio message. Each action runs as a PendingAction, after the permissions
 * it needs (camera, microphone) have been granted; an action waiting for a permission is kept
 * until the user answers. What the screen produces (text, a recorded or picked file, a request)
 * goes to the fragment that owns it as a fragment result under RESULT_KEY.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.speech.SpeechRecognizer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import cx.ring.R;

import kotlin.Lazy;
import kotlin.LazyKt;

public class ActionFragment extends Fragment {
    public static final String TAG = LogUtils.getTag(ActionFragment.class);

    /** Request code of a video picked from the gallery (101 is the camera's video). */
    public static final int REQUEST_CODE_GALLERY_VIDEO = 102;
    /** Request code of a picture taken with the camera. */
    public static final int REQUEST_CODE_TAKE_PICTURE = 103;

    /** The fragment result key under which the owner gets what the screen produces. */
    public static final String RESULT_KEY = "ActionFragment.result";
    /** In the result bundle: which action, one of the ACTION_ values. */
    public static final String KEY_ACTION = "action";
    /** In the result bundle: the text, or the address of the file, that goes with the action. */
    public static final String KEY_VALUE = "value";
    public static final String ACTION_SEND_TEXT = "send_text";
    public static final String ACTION_SEND_FILE = "send_file";
    public static final String ACTION_CREATE_SWARM = "create_swarm";
    public static final String ACTION_CONFIRM = "confirm";

    /** The activity the screen is attached to; null while detached. */
    public ScreenModel host;
    /** The conversation presenter; goBack leaves the screen. Set by whoever shows the screen. */
    public Navigator2 navigator;
    /** Non-null from onCreateView until onDestroyView. */
    public ActionBinding binding;
    /** True while an audio message is being recorded. */
    public boolean recording;
    public MediaRecorder activeRecorder;
    /** The file the last recording went to. */
    public File recordingFile;

    /** Actions waiting for the user's answer to a permission request. */
    public PendingAction pendingCameraAction;
    public PendingAction pendingPermissionsAction;

    public CompatAlertDialog speechDialog;

    /** Made on first use: a recognizer reporting to a SpeechListener (PendingAction's default id). */
    public final Lazy speechRecognizer = LazyKt.lazy(() -> new PendingAction(this, (byte) 9).getItem());

    /** Asks for the camera; a granted camera runs pendingCameraAction. */
    public final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), granted -> {
                PendingAction action = pendingCameraAction;
                pendingCameraAction = null;
                if (granted && action != null) {
                    action.getItem();
                }
            });

    /** Asks for several permissions; pendingPermissionsAction runs only when all are granted. */
    public final ActivityResultLauncher<String[]> permissionsLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), results -> {
                PendingAction action = pendingPermissionsAction;
                pendingPermissionsAction = null;
                if (action != null && !results.containsValue(Boolean.FALSE)) {
                    action.getItem();
                }
            });

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        host = new ScreenModel();
        host.activity = requireActivity();
        if (navigator != null) {
            navigator.backAction = () -> requireActivity().getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        host = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_conversation_action, container, false);
        binding = new ActionBinding(view, view.findViewById(R.id.record_button), view.findViewById(R.id.record_label));
        view.findViewById(R.id.action_back).setOnClickListener(new ActionClickListener2(this, (byte) 0));
        view.findViewById(R.id.action_speech).setOnClickListener(new ActionClickListener2(this, (byte) 1));
        view.findViewById(R.id.action_camera).setOnClickListener(new ActionClickListener2(this, (byte) 2));
        binding.recordButton.setOnClickListener(new ActionClickListener2(this, (byte) 3));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (activeRecorder != null) {
            activeRecorder.release();
            activeRecorder = null;
        }
        if (speechRecognizer.isInitialized()) {
            ((SpeechRecognizer) speechRecognizer.getValue()).destroy();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            sendResult(ACTION_SEND_FILE, data.getData().toString());
        }
    }

    /** The conversation presenter (a Navigator2). */
    public Navigator2 getNavigator() {
        return navigator;
    }

    /** Runs action now. */
    public void runAction(PendingAction action) {
        action.getItem();
    }

    /** Runs next once the microphone may be used, asking for it first when needed. */
    public void runWithAudioPermission(PendingAction next) {
        runWithPermissions(next, Manifest.permission.RECORD_AUDIO);
    }

    /** Runs next once the camera and the microphone may be used, asking for those missing first. */
    public void runWithPermissions(PendingAction next) {
        runWithPermissions(next, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /** Runs next once all the permissions are granted, asking for those missing first. */
    private void runWithPermissions(PendingAction next, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContactSyncer.checkPermission(requireContext(), permission) == PackageManager.PERMISSION_DENIED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            next.getItem();
        } else {
            pendingPermissionsAction = next;
            permissionsLauncher.launch(missing.toArray(new String[0]), null);
        }
    }

    /**
     * Starts recording audio from the microphone in the given MediaRecorder output format and
     * audio encoder; false, with nothing recording, when the device refuses them.
     */
    public boolean tryStartRecorder(int outputFormat, int audioEncoder) {
        MediaRecorder recorder = new MediaRecorder();
        File file = null;
        try {
            file = File.createTempFile("audio_message", null, requireContext().getCacheDir());
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(outputFormat);
            recorder.setAudioEncoder(audioEncoder);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            recordingFile = file;
            activeRecorder = recorder;
            return true;
        } catch (Exception e) {
            recorder.release();
            if (file != null) {
                file.delete();
            }
            return false;
        }
    }

    /** Ends the recording; the recorded file goes to the owner. */
    public void stopRecording() {
        MediaRecorder recorder = activeRecorder;
        activeRecorder = null;
        if (recorder != null) {
            try {
                recorder.stop();
                sendResult(ACTION_SEND_FILE, Uri.fromFile(recordingFile).toString());
            } catch (RuntimeException e) {
                // stop() fails when nothing was recorded; there is then nothing to send.
                recordingFile.delete();
            }
            recorder.release();
        }
    }

    /** The dialog showing what speech input heard, made on first use. */
    public CompatAlertDialog getSpeechDialog() {
        if (speechDialog == null) {
            CompatAlertDialog dialog = new CompatAlertDialog(requireContext(), R.style.AlertDialogTheme);
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(android.R.string.ok), new ActionDialogListener(this, (byte) 3));
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(android.R.string.cancel), new ActionDialogListener(this, (byte) 4));
            speechDialog = dialog;
        }
        return speechDialog;
    }

    /** Hands action, with value (text or a file address, may be null), to the owner of this screen. */
    public void sendResult(String action, String value) {
        Bundle result = new Bundle();
        result.putString(KEY_ACTION, action);
        result.putString(KEY_VALUE, value);
        getParentFragmentManager().setFragmentResult(RESULT_KEY, result);
    }

    public Context requireHostContext() {
        return requireContext();
    }

    public Context getHostContext() {
        return getContext();
    }

    public Activity requireHostActivity() {
        return requireActivity();
    }

    /** The context the speech recognizer is made with. */
    public Context getRecognizerContext() {
        return requireContext();
    }

    public void startForResult(Intent intent, int requestCode, Bundle options) {
        startActivityForResult(intent, requestCode, options);
    }
}
