/*
 * The device's call audio: whether playback is muted, and routing of the call audio to the
 * earpiece, the speaker or a bluetooth headset.
 */
package unnamed;

import android.media.AudioManager;
import android.telecom.CallEndpoint;
import android.util.Size;

public class DeviceHardwareService {
    /** Video size used until a camera reports its own. */
    public static final Size DEFAULT_SIZE = new Size(320, 240);

    public final AudioManager audioManager;
    public BluetoothWrapper bluetoothWrapper;
    public boolean playbackMuted;
    public boolean speakerphoneOn;

    public DeviceHardwareService(AudioManager audioManager, BluetoothWrapper bluetoothWrapper) {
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
    }

    public void routeToSpeaker() {
        if (audioManager.isBluetoothScoOn()) {
            audioManager.stopBluetoothSco();
            audioManager.setBluetoothScoOn(false);
        }
        audioManager.setSpeakerphoneOn(true);
    }

    public void routeToBluetooth() {
        audioManager.setSpeakerphoneOn(false);
        audioManager.startBluetoothSco();
        audioManager.setBluetoothScoOn(true);
    }
}
