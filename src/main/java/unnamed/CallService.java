/*
 * Keeps the calls in progress, by call id; the background logic asks it whether any call is on.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import net.valdedor.daemon.JamiService;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CallService {
    public final ConcurrentHashMap<String, Object> calls = new ConcurrentHashMap<>();
    /** Daemon calls run here, one at a time. */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /** The participants (their uris) of each conference, by its id on this device: the host's conference id, a member's call id. */
    public final ConcurrentHashMap<String, java.util.List<String>> participants = new ConcurrentHashMap<>();
    /** What the conference reports about each of them (uri, device, active, audioLocalMuted, videoMuted...), in the same order. */
    public final ConcurrentHashMap<String, java.util.List<java.util.Map<String, String>>> participantInfos = new ConcurrentHashMap<>();
    /** Each call whose state changed. */
    public final PublishSubject<CallSession> updates = PublishSubject.create();

    /** The app: the calls go to telecom through its phone account (CallConnectionService). */
    public android.content.Context context;
    /** Extras of a telecom call request: the daemon's account and call ids. */
    public static final String KEY_ACCOUNT_ID = "accountId";
    public static final String KEY_CALL_ID = "callId";

    public boolean hasActiveCalls() {
        return !calls.isEmpty();
    }

    /** Places a call to uri from the account and keeps it by its new call id. */
    public CallSession placeCall(ContactAccount uri, String accountId, boolean withVideo) {
        // The call is kept before its first state change is looked up (callStateChanged waits on calls).
        synchronized (calls) {
            CallSession call = new CallSession(accountId, JamiService.placeCall(accountId, uri.getUri(), withVideo));
            call.video = withVideo;
            call.peer = uri.getUri();
            calls.put(call.callId, call);
            addToTelecom(call);
            return call;
        }
    }

    /**
     * Records a call's new state and tells the call's observers: it is under way while current or
     * on hold, starts when it first becomes current, and is no longer kept once it is over.
     */
    public void callStateChanged(String callId, CallState state) {
        Object call;
        synchronized (calls) {
            call = calls.get(callId);
        }
        if (call instanceof CallSession) {
            CallSession session = (CallSession) call;
            session.state = state;
            session.ongoing = state == CallState.CURRENT || state == CallState.HOLD;
            if (state == CallState.CURRENT && session.startTime == Long.MAX_VALUE) {
                session.startTime = System.currentTimeMillis();
            }
            if (state.isOver()) calls.remove(callId);
            updates.onNext(session);
        }
    }

    /**
     * Hands a new call to telecom, on the main thread, through the app's self-managed phone account
     * (registered once): its connection is then made by CallConnectionService.
     */
    public void addToTelecom(CallSession call) {
        if (context == null) return;
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            android.telecom.TelecomManager telecom = context.getSystemService(android.telecom.TelecomManager.class);
            android.telecom.PhoneAccountHandle handle = new android.telecom.PhoneAccountHandle(
                    new android.content.ComponentName(context, cx.ring.services.CallConnectionService.class), "calls");
            android.os.Bundle ids = new android.os.Bundle();
            ids.putString(KEY_ACCOUNT_ID, call.accountId);
            ids.putString(KEY_CALL_ID, call.callId);
            android.net.Uri peer = android.net.Uri.fromParts("sip", String.valueOf(call.peer), null);
            try {
                if (telecom.getPhoneAccount(handle) == null) {
                    telecom.registerPhoneAccount(android.telecom.PhoneAccount.builder(handle, "calls")
                            .setCapabilities(android.telecom.PhoneAccount.CAPABILITY_SELF_MANAGED).build());
                }
                if (call.incoming) {
                    ids.putParcelable(android.telecom.TelecomManager.EXTRA_INCOMING_CALL_ADDRESS, peer);
                    telecom.addNewIncomingCall(handle, ids);
                } else {
                    android.os.Bundle extras = new android.os.Bundle();
                    extras.putParcelable(android.telecom.TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, handle);
                    extras.putBundle(android.telecom.TelecomManager.EXTRA_OUTGOING_CALL_EXTRAS, ids);
                    telecom.placeCall(peer, extras);
                }
            } catch (RuntimeException e) {
                android.util.Log.w(CallServiceConstants.TAG, "Telecom refused call " + call.callId, e);
            }
        });
    }

    /** A call of the account that is under way, else null. */
    public CallSession ongoingCall(String accountId) {
        for (Object call : calls.values()) {
            if (call instanceof CallSession && accountId.equals(((CallSession) call).accountId) && ((CallSession) call).isOngoing()) {
                return (CallSession) call;
            }
        }
        return null;
    }

    /** The participants of the call's conference, null while it is in none. */
    public java.util.List<String> participantsOf(CallSession call) {
        return participants.get(call.confId != null ? call.confId : call.callId);
    }

    /**
     * A conference changed: the account's calls listed in it (the host's) take its id, and the
     * calls of the conference are told.
     */
    public void conferenceChanged(String confId, java.util.List<String> callIds, java.util.List<String> uris) {
        if (uris != null) participants.put(confId, uris);
        if (callIds != null && callIds.isEmpty()) participants.remove(confId);
        for (Object call : calls.values()) {
            if (!(call instanceof CallSession)) continue;
            CallSession session = (CallSession) call;
            if (callIds != null && callIds.contains(session.callId)) session.confId = confId;
            else if (callIds != null && confId.equals(session.confId)) session.confId = null;
            if (confId.equals(session.confId) || confId.equals(session.callId)) updates.onNext(session);
        }
    }

    public void accept(String accountId, String callId) {
        executor.execute(() -> JamiService.accept(accountId, callId));
    }

    public void refuse(String accountId, String callId) {
        executor.execute(() -> JamiService.refuse(accountId, callId));
    }

    /** Ends the call, or the whole conference it is part of. */
    public void hangUp(String accountId, String callId) {
        Object call = calls.get(callId);
        String confId = call instanceof CallSession ? ((CallSession) call).confId : null;
        executor.execute(() -> JamiService.hangUp(accountId, confId != null ? confId : callId));
    }

    public void hold(String accountId, String callId, boolean hold) {
        executor.execute(() -> {
            if (hold) JamiService.hold(accountId, callId);
            else JamiService.unhold(accountId, callId);
        });
    }

    /** Mutes or unmutes the microphone of the call. */
    public void setMuted(String accountId, String callId, boolean muted) {
        executor.execute(() -> JamiService.muteLocalMedia(accountId, callId, "MEDIA_TYPE_AUDIO", muted));
    }

    /** Plays a dial pad key's tone into the call (TaskRunnable kind 7). */
    public void playDtmf(String key) {
        executor.execute(new TaskRunnable(key, (byte) 7));
    }

    /** The call now, then each change of it. */
    public Observable<CallSession> callUpdates(String callId) {
        Observable<CallSession> changes = updates.filter(call -> callId.equals(call.callId));
        Object call = calls.get(callId);
        return call instanceof CallSession ? changes.startWith((CallSession) call) : changes;
    }

    /** Adds a call to a conference: the call's ids first, the conference's second. */
    public void addParticipant(String accountId, String callId, String confAccountId, String confId) {
        executor.execute(() -> JamiService.addParticipant(accountId, callId, confAccountId, confId));
    }

    /** Joins two calls into a conference. */
    public Completable joinCalls(String accountId, String callId, String otherAccountId, String otherCallId) {
        return Completable.fromAction(() -> JamiService.joinParticipant(accountId, callId, otherAccountId, otherCallId))
                .subscribeOn(Schedulers.from(executor));
    }
}
