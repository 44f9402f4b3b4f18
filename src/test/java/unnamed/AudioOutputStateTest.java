/*
 * Builds a TaskHolder from the application's hardware service and a CallEndpointState. It then
 * applies the holder to a CallAudioState to get an AudioOutputState holding the current route and
 * the available ones.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.os.ParcelUuid;
import android.telecom.CallAudioState;
import android.telecom.CallEndpoint;

import java.util.Arrays;
import java.util.UUID;

import cx.ring.application.ApplicationHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The call's audio output as telecom reports it (TaskHolder's PairCombiner): its endpoints, else its audio state. */
@RunWith(RobolectricTestRunner.class)
public class AudioOutputStateTest {
    private static AudioOutputState output(CallEndpointState endpoints, CallAudioState state) {
        TaskHolder holder = new TaskHolder(ApplicationHolder.instance.mHardwareService, endpoints, (byte) 0, false);
        // The cast shows that apply yields an AudioOutputState for this construction.
        return (AudioOutputState) holder.apply(state, false);
    }

    @Test
    public void endpointsGiveTheRoutesAndWithoutThemTheAudioStateDoes() {
        // The state reports speaker as its route and earpiece plus speaker in its mask; the
        // available list comes out in earpiece, speaker order.
        CallAudioState state = new CallAudioState(false, CallAudioState.ROUTE_SPEAKER, CallAudioState.ROUTE_EARPIECE | CallAudioState.ROUTE_SPEAKER);

        // No endpoint reported: the audio state's route and mask.
        AudioOutputState fallback = output(new CallEndpointState(), state);
        assertEquals(AudioRoutes.SPEAKER, fallback.current);
        assertEquals(Arrays.asList(AudioRoutes.EARPIECE, AudioRoutes.SPEAKER), fallback.available);

        // Endpoints and none current: the first is used.
        CallEndpointState endpoints = new CallEndpointState();
        // Each endpoint gets a random UUID; only its type is checked in the result.
        endpoints.availableEndpoints = Arrays.asList(new CallEndpoint("Earpiece", CallEndpoint.TYPE_EARPIECE, new ParcelUuid(UUID.randomUUID())),
                new CallEndpoint("Speaker", CallEndpoint.TYPE_SPEAKER, new ParcelUuid(UUID.randomUUID())));
        // With endpoints present they win over the audio state: the current route is earpiece even
        // though the state says speaker.
        AudioOutputState reported = output(endpoints, state);
        assertEquals(AudioRoutes.EARPIECE, reported.current);
        assertEquals(Arrays.asList(AudioRoutes.EARPIECE, AudioRoutes.SPEAKER), reported.available);
    }
}
