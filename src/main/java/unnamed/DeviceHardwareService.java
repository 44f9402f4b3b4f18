/*
 * The device's call audio and video: the program's MediaCallHandler. It routes the call audio to
 * the earpiece, the speaker or a bluetooth headset, keeps whether playback is muted, sets the
 * audio mode while calls are on, and shows the calls' video on the surfaces it is handed. While a
 * video call is current, its camera's frames go to the daemon at the video settings' resolution.
 */
package unnamed;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.media.ImageReader;
import android.telecom.CallEndpoint;
import android.util.Log;
import android.util.Size;
import android.view.SurfaceHolder;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import net.valdedor.daemon.JamiService;
import net.valdedor.daemon.StringMap;

public class DeviceHardwareService extends MediaCallHandler {
    /** Video size used until a camera reports its own. */
    public static final Size DEFAULT_SIZE = new Size(320, 240);

    public final AudioManager audioManager;
    public BluetoothWrapper bluetoothWrapper;
    public boolean playbackMuted;
    public boolean speakerphoneOn;
    /** The native window each shown video stream is drawn in, by stream id. */
    public final Map<String, Long> videoWindows = new HashMap<>();
    /** The calls whose audio this handles. */
    public final Set<String> calls = new HashSet<>();
    /** The app: its cameras and its stored video settings ("videoPrefs"). */
    public Context context;
    /** Opens the cameras; the capture of each current video call, by call id. */
    public final CaptureLogger cameraService = new CaptureLogger();
    public final Map<String, VideoCaptureSession> captures = new HashMap<>();
    /** The call screen's local preview while it is shown: captures started then draw into it too. */
    public volatile android.view.Surface localPreview;

    public DeviceHardwareService(ScheduledExecutorService executor, AudioCallback audioCallback, ExecutorFactory config,
                                 AudioManager audioManager, BluetoothWrapper bluetoothWrapper) {
        super(executor, audioCallback, config);
        this.audioManager = audioManager;
        this.bluetoothWrapper = bluetoothWrapper;
    }

    /** The route a telecom endpoint stands for; bluetooth routes keep the endpoint's name. */
    public static AudioRoute routeFromEndpoint(CallEndpoint endpoint) {
        switch (endpoint.getEndpointType()) {
            case CallEndpoint.TYPE_BLUETOOTH:
                return new AudioRoute(AudioRouteType.BLUETOOTH, String.valueOf(endpoint.getEndpointName()));
            case CallEndpoint.TYPE_WIRED_HEADSET:
                return new AudioRoute(AudioRouteType.WIRED_HEADSET, null);
            case CallEndpoint.TYPE_SPEAKER:
                return new AudioRoute(AudioRouteType.SPEAKER, null);
            default:
                return new AudioRoute(AudioRouteType.EARPIECE, null);
        }
    }

    /** Earpiece, or the wired headset when one is plugged in: bluetooth and speaker are turned off. */
    public void routeToDefault() {
        if (audioManager.isBluetoothScoOn()) {
            audioManager.stopBluetoothSco();
            audioManager.setBluetoothScoOn(false);
        }
        audioManager.setSpeakerphoneOn(false);
        publishRoute(isWiredConnected() ? WIRED_ROUTE : INTERNAL_ROUTE);
    }

    public void routeToSpeaker() {
        if (audioManager.isBluetoothScoOn()) {
            audioManager.stopBluetoothSco();
            audioManager.setBluetoothScoOn(false);
        }
        audioManager.setSpeakerphoneOn(true);
        publishRoute(SPEAKER_ROUTE);
    }

    public void routeToBluetooth() {
        audioManager.setSpeakerphoneOn(false);
        audioManager.startBluetoothSco();
        audioManager.setBluetoothScoOn(true);
        publishRoute(BLUETOOTH_ROUTE);
    }

    /** Tells the route's observers the route now in use and the routes there are. */
    public void publishRoute(AudioOutput route) {
        List<AudioOutput> routes = new ArrayList<>();
        routes.add(isWiredConnected() ? WIRED_ROUTE : INTERNAL_ROUTE);
        routes.add(SPEAKER_ROUTE);
        if (bluetoothWrapper != null && bluetoothWrapper.isConnected()) routes.add(BLUETOOTH_ROUTE);
        routeRelay.onNext(new AudioState(route, routes));
        (route == SPEAKER_ROUTE ? speakerSubject : route == BLUETOOTH_ROUTE ? bluetoothSubject : internalSubject).onNext(route);
    }

    @Override
    public synchronized void setVideoSurface(String id, SurfaceHolder holder) {
        Long shown = videoWindows.remove(id);
        if (shown != null) stopVideo(id, shown);
        if (holder != null) {
            Rect frame = holder.getSurfaceFrame();
            videoWindows.put(id, startVideo(id, holder.getSurface(), frame.width(), frame.height()));
        }
    }

    @Override
    public boolean isSpeakerOn() {
        return audioManager.isSpeakerphoneOn();
    }

    @Override
    public boolean isBluetoothOn() {
        return audioManager.isBluetoothScoOn();
    }

    @Override
    public boolean isWiredConnected() {
        return audioManager.isWiredHeadsetOn();
    }

    /** Puts the audio in call mode, with the speaker on or off; gives whether the speaker is on. */
    @Override
    public SingleSource createAudioObservable(boolean enabled) {
        return Single.fromCallable(() -> {
            synchronized (this) {
                audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                setSpeaker(enabled);
                ready = true;
                return enabled;
            }
        });
    }

    /** Routes call first's audio to the route named second: "speaker", "bluetooth", else the default. */
    @Override
    public synchronized void routeCall(String first, String second) {
        if ("speaker".equals(second)) {
            setSpeaker(true);
        } else if ("bluetooth".equals(second) && bluetoothWrapper != null && bluetoothWrapper.isConnected()) {
            speakerphoneOn = false;
            routeToBluetooth();
        } else {
            setSpeaker(false);
        }
    }

    /** A call rings: its audio goes to a connected bluetooth headset, else the earpiece or wired headset. */
    @Override
    public synchronized void setInitialRoute(String id) {
        audioManager.setMode(AudioManager.MODE_RINGTONE);
        if (bluetoothWrapper != null && bluetoothWrapper.isConnected()) {
            speakerphoneOn = false;
            routeToBluetooth();
        } else {
            setSpeaker(speakerphoneOn);
        }
    }

    /**
     * A call that becomes current puts the audio in call mode before it is routed; a video call
     * that is current starts its camera, which stops when the call is over.
     */
    @Override
    public synchronized void routeCallAudio(CallEvent event, boolean incoming, boolean video) {
        if (event.state == CallState.CURRENT) audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        super.routeCallAudio(event, incoming, video);
        if (video && event.state == CallState.CURRENT) startCapture(event.accountId, event.callId);
        else if (event.state.isOver()) stopCapture(event.callId);
    }

    /** The frame size of the video settings' resolution ("480", "720" or "1080"). */
    public static Size captureSize(String resolution) {
        if ("480".equals(resolution)) return new Size(640, 480);
        if ("1080".equals(resolution)) return new Size(1920, 1080);
        return new Size(1280, 720);
    }

    /**
     * Starts the camera of a current video call: the one its video input names, else the first
     * camera, at the resolution of the video settings, which the daemon is given too (applySettings).
     * Each frame the camera draws goes to the daemon (CaptureImageListener).
     */
    public synchronized void startCapture(String accountId, String callId) {
        startCapture(accountId, callId, JamiService.getCallDetails(accountId, callId).get("VIDEO_SOURCE"));
    }

    /** The call's video input changes: a capture under way starts again from the camera it names. */
    public synchronized void switchCapture(String accountId, String callId, String input) {
        if (captures.containsKey(callId)) {
            stopCapture(callId);
            startCapture(accountId, callId, input);
        }
    }

    public synchronized void startCapture(String accountId, String callId, String input) {
        if (context == null || captures.containsKey(callId)) return;
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        cameraService.cameraManager = manager;
        String cameraId;
        try {
            String[] cameras = manager.getCameraIdList();
            cameraId = input != null && input.startsWith("camera://") ? input.substring(9) : cameras.length > 0 ? cameras[0] : null;
        } catch (CameraAccessException e) {
            cameraId = null;
        }
        if (cameraId == null) return;
        Size size = captureSize(context.getSharedPreferences("videoPrefs", Context.MODE_PRIVATE).getString("video_resolution", "720"));
        VideoCaptureSession session = new VideoCaptureSession("camera://" + cameraId, 0);
        StringMap camera = new StringMap();
        camera.put("size", size.getWidth() + "x" + size.getHeight());
        HashMap<String, StringMap> settings = new HashMap<>();
        settings.put((String) session.nativeId, camera);
        executor.execute(new TaskRunnable2(settings, (byte) 2));
        session.cameraId = cameraId;
        session.imageReader = ImageReader.newInstance(size.getWidth(), size.getHeight(), ImageFormat.YUV_420_888, 2);
        session.imageReader.setOnImageAvailableListener(new CaptureImageListener(session), cameraService.getHandler());
        session.previewSurface = session.imageReader.getSurface();
        captures.put(callId, session);
        long generation = session.sessionGeneration.get();
        try {
            manager.openCamera(cameraId, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(CameraDevice device) {
                    if (session.sessionGeneration.get() != generation) {
                        device.close();
                        return;
                    }
                    session.cameraDevice = device;
                    try {
                        CameraCharacteristics characteristics = manager.getCameraCharacteristics(session.cameraId);
                        android.view.Surface preview = localPreview;
                        List<android.view.Surface> outputs = new ArrayList<>();
                        outputs.add(session.previewSurface);
                        if (preview != null) outputs.add(preview);
                        android.hardware.camera2.CaptureRequest request = CaptureLogger.buildCaptureRequest(device, session.previewSurface, preview != null ? preview : session.previewSurface,
                                CaptureLogger.selectFpsRange(characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES)));
                        device.createCaptureSession(outputs,
                                new CaptureSessionCallback(session, generation, device, request, false, null, cameraService, new DeviceDetailsMapper()), cameraService.getHandler());
                    } catch (CameraAccessException | RuntimeException e) {
                        Log.e(CameraService.TAG, "Can't start the capture of " + session.cameraId, e);
                    }
                }

                @Override
                public void onDisconnected(CameraDevice device) {
                    device.close();
                }

                @Override
                public void onError(CameraDevice device, int error) {
                    Log.e(CameraService.TAG, "Camera " + device.getId() + " error " + error);
                    device.close();
                }
            }, cameraService.getHandler());
        } catch (CameraAccessException | RuntimeException e) {
            Log.e(CameraService.TAG, "Can't open camera " + cameraId, e);
            captures.remove(callId);
            session.imageReader.close();
        }
    }

    /** Stops the call's camera capture, if it has one: session and camera are closed on the camera's thread. */
    public synchronized void stopCapture(String callId) {
        VideoCaptureSession session = captures.remove(callId);
        if (session != null) {
            cameraService.getHandler().post(new DispatchTask2(session, session.nativeId, cameraService, (byte) 9));
            cameraService.getHandler().post(session.imageReader::close);
        }
    }

    @Override
    public synchronized void setSpeaker(boolean enabled) {
        speakerphoneOn = enabled;
        if (enabled) routeToSpeaker();
        else routeToDefault();
    }

    /** No call is left: the audio goes back to its normal mode and route, and the calls' audio work stops. */
    @Override
    public synchronized void release() {
        for (String callId : new ArrayList<>(captures.keySet())) stopCapture(callId);
        calls.clear();
        disposables.clear();
        speakerphoneOn = false;
        routeToDefault();
        audioManager.setMode(AudioManager.MODE_NORMAL);
        ready = false;
    }

    /** Whether the bluetooth headset profile is followed (HeadsetServiceListener keeps its proxy): from the first call on. */
    public boolean headsetFollowed;

    @Override
    public synchronized void onCallAdded(String id) {
        if (!headsetFollowed && context != null && bluetoothWrapper != null && bluetoothWrapper.adapter != null) {
            headsetFollowed = true;
            bluetoothWrapper.adapter.getProfileProxy(context, new HeadsetServiceListener(bluetoothWrapper), android.bluetooth.BluetoothProfile.HEADSET);
        }
        calls.add(id);
        ready = true;
    }

    @Override
    public synchronized void onCallRemoved(String id) {
        calls.remove(id);
        if (calls.isEmpty()) release();
    }

    @Override
    public synchronized void onCallEnded() {
        release();
    }
}
