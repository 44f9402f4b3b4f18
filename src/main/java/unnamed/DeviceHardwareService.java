/*
 * The device's call audio and video: the program's MediaCallHandler. It routes the call audio to
 * the earpiece, the speaker or a bluetooth headset, keeps whether playback is muted, sets the
 * audio mode while calls are on, and shows the calls' video on the surfaces it is handed.
 */
package unnamed;

import android.graphics.Rect;
import android.media.AudioManager;
import android.telecom.CallEndpoint;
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

    /** A call that becomes current puts the audio in call mode before it is routed. */
    @Override
    public synchronized void routeCallAudio(CallEvent event, boolean incoming, boolean video) {
        if (event.state == CallState.CURRENT) audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        super.routeCallAudio(event, incoming, video);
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
        calls.clear();
        disposables.clear();
        speakerphoneOn = false;
        routeToDefault();
        audioManager.setMode(AudioManager.MODE_NORMAL);
        ready = false;
    }

    @Override
    public synchronized void onCallAdded(String id) {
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
