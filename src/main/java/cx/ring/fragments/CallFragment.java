/*
 * The call screen: the peer, the call's state and elapsed time, and its controls (accept, refuse,
 * hang up, microphone, speaker, camera, dial pad). It places the call the screen was opened for
 * (ACTION_CALL, from a conversation) or follows the call it was opened on (ACTION_VIEW, from the
 * call's notification). The call's updates reach the screen as pending callbacks (TaskRunnable2
 * kind 5); the elapsed time ticks each second (TaskRunnable kind 6).
 */
package cx.ring.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import cx.ring.R;
import cx.ring.application.ApplicationHolder;
import cx.ring.client.CallActivity;
import cx.ring.databinding.FragCallBinding;
import cx.ring.views.ParticipantsContainerView;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import unnamed.Account;
import unnamed.CallPresenter;
import unnamed.CallSession;
import unnamed.CallState;
import unnamed.ContactAccount;
import unnamed.ConversationFileCache;
import unnamed.DeviceAccount;
import unnamed.FilterState;
import unnamed.PendingCallback;
import unnamed.TaggedWorker;
import unnamed.TaskRunnable;
import unnamed.TaskRunnable2;

public class CallFragment extends unnamed.CallFragment {
    /** Extras of the intent that opens the screen on a call: its account and call ids. */
    public static final String KEY_ACCOUNT_ID = "accountId";
    public static final String KEY_CALL_ID = "callId";

    public CallPresenter presenter;
    public ConversationFileCache mDeviceRuntimeService;
    public FragCallBinding binding;
    /** The call shown, with the presenter, as the elapsed-time tick reads them. */
    public final Account call = new Account();
    public final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            new TaskRunnable(call, (byte) 6).run();
            handler.postDelayed(this, 1000L);
        }
    };
    /** The call's camera: the first one (the capture's default) until flipped. */
    private String cameraInput = "camera://0";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ApplicationHolder app = (ApplicationHolder) requireContext().getApplicationContext();
        presenter = new CallPresenter();
        presenter.callService = app.mCallService;
        presenter.view = seconds -> updateElapsed((Long) seconds);
        mDeviceRuntimeService = app.mConversationManager.notificationCenter;
        call.presenter = presenter;
        binding = FragCallBinding.inflate(inflater, container, false);
        binding.setPresenter(this);
        binding.dialpadEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                CallSession session = call.session;
                if (session == null || !session.isOngoing()) return;
                for (int i = start; i < start + count; i++) {
                    presenter.callService.playDtmf(String.valueOf(s.charAt(i)));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        Intent intent = requireActivity().getIntent();
        if (Intent.ACTION_CALL.equals(intent.getAction())) {
            placeCall(app, intent);
        } else {
            Object session = presenter.callService.calls.get(intent.getStringExtra(KEY_CALL_ID));
            if (session instanceof CallSession) follow(app, (CallSession) session);
        }
        return binding.getRoot();
    }

    /** Calls the contact of the conversation the intent names (data: .../account id/conversation address). */
    private void placeCall(ApplicationHolder app, Intent intent) {
        List<String> path = intent.getData().getPathSegments();
        String accountId = Uri.decode(path.get(path.size() - 2));
        String contact = intent.getStringExtra(unnamed.er0.KEY_CONTACT);
        presenter.videoEnabled = intent.getBooleanExtra(unnamed.er0.KEY_HAS_VIDEO, false);
        showPeer(app, accountId, contact);
        binding.callStatusTxt.setText(R.string.call_status_connecting);
        if (contact == null) return;
        CallSession current = presenter.callService.ongoingCall(accountId);
        if (current != null) {
            // A call placed while another call of the account is under way joins it: the new call
            // is placed from its conversation and merged (TaggedWorker kind 5); the screen shows the
            // call it joins.
            DeviceAccount account = app.mConversationManager.accountManager.getAccount(accountId);
            new TaggedWorker(accountId, ContactAccount.fromString(contact), presenter, current, (byte) 5)
                    .accept(account.getConversation(Uri.decode(path.get(path.size() - 1))));
            follow(app, current);
            return;
        }
        presenter.disposables.add(Single.fromCallable(() -> presenter.callService.placeCall(ContactAccount.fromString(contact), accountId, presenter.videoEnabled))
                .subscribeOn(Schedulers.from(presenter.callService.executor))
                .subscribe(session -> follow(app, session), error -> post(() -> callEnded(CallState.FAILURE))));
    }

    /** Shows each update of the call (on the main thread, the latest one first pending). */
    private void follow(ApplicationHolder app, CallSession session) {
        call.session = session;
        if (binding.contactBubbleTxt.getText().length() == 0) showPeer(app, session.accountId, session.peer);
        presenter.disposables.add(presenter.callService.callUpdates(session.callId)
                .subscribe(update -> post(() -> show(update))));
    }

    private void post(Runnable action) {
        synchronized (lock) {
            pendingCallback = new PendingCallback(action);
            if (pendingFlush == null) {
                pendingFlush = new TaskRunnable2(this, (byte) 5);
                handler.post(pendingFlush);
            }
        }
    }

    private void showPeer(ApplicationHolder app, String accountId, String peer) {
        if (peer == null) return;
        DeviceAccount account = app.mConversationManager.accountManager.getAccount(accountId);
        ContactAccount uri = ContactAccount.fromString(peer);
        FilterState contact = account == null ? null : account.getContact(uri);
        binding.contactBubbleTxt.setText(contact != null && contact.username != null ? contact.username : uri.getRawRingId());
        binding.contactBubbleNumTxt.setText(uri.getRawUriString());
    }

    public void show(CallSession session) {
        if (binding == null) return;
        CallState state = session.state;
        boolean incoming = state == CallState.RINGING && session.incoming;
        binding.callAcceptBtn.setVisibility(incoming ? View.VISIBLE : View.GONE);
        binding.callRefuseBtn.setVisibility(incoming ? View.VISIBLE : View.GONE);
        binding.callHangupBtn.setVisibility(incoming ? View.GONE : View.VISIBLE);
        binding.callControlGroup.setVisibility(session.isOngoing() ? View.VISIBLE : View.GONE);
        binding.dialpadEditText.setVisibility(session.isOngoing() ? View.VISIBLE : View.GONE);
        binding.callCameraFlipBtn.setVisibility(session.video ? View.VISIBLE : View.GONE);
        binding.videoSurface.setVisibility(session.video && session.isOngoing() ? View.VISIBLE : View.GONE);
        binding.shapeRipple.setVisibility(state == CallState.RINGING ? View.VISIBLE : View.GONE);
        showParticipants(presenter.callService.participantsOf(session));
        handler.removeCallbacks(tick);
        if (state.isOver()) {
            callEnded(state);
        } else if (state == CallState.CURRENT) {
            tick.run();
        } else {
            binding.callStatusTxt.setText(state == CallState.HOLD ? R.string.call_status_hold
                    : incoming ? R.string.call_status_incoming
                    : state == CallState.RINGING ? R.string.call_status_ringing : R.string.call_status_connecting);
        }
    }

    /** One tile per participant of the call's conference (its name); none outside a conference. */
    private void showParticipants(List<String> uris) {
        ParticipantsContainerView container = binding.getRoot().findViewById(R.id.participants_container);
        container.removeAllViews();
        container.setVisibility(uris == null ? View.GONE : View.VISIBLE);
        if (uris == null) return;
        LinearLayout tiles = new LinearLayout(requireContext());
        tiles.setOrientation(LinearLayout.VERTICAL);
        ApplicationHolder app = (ApplicationHolder) requireContext().getApplicationContext();
        DeviceAccount account = app.mConversationManager.accountManager.getAccount(call.session.accountId);
        for (String uri : uris) {
            TextView tile = new TextView(requireContext());
            ContactAccount address = ContactAccount.fromString(uri);
            FilterState contact = account == null ? null : account.getContact(address);
            tile.setText(contact != null && contact.username != null ? contact.username : address.getRawRingId());
            tiles.addView(tile);
        }
        container.addView(tiles);
    }

    private void updateElapsed(long seconds) {
        if (binding != null) binding.callStatusTxt.setText(seconds < 0 ? "" : DateUtils.formatElapsedTime(seconds));
    }

    /** The call is over: the screen says how it ended, then closes (CallActivity's delayed action). */
    private void callEnded(CallState state) {
        handler.removeCallbacks(tick);
        binding.callStatusTxt.setText(state == CallState.BUSY ? R.string.call_status_busy
                : state == CallState.FAILURE ? R.string.call_status_failure : R.string.call_status_over);
        CallActivity activity = (CallActivity) getActivity();
        if (activity != null) {
            activity.delayedAction = activity::finish;
            handler.postDelayed(new TaskRunnable(activity, (byte) 5), 1000L);
        }
    }

    public void acceptClicked() {
        CallSession session = call.session;
        if (session != null) presenter.callService.accept(session.accountId, session.callId);
    }

    public void refuseClicked() {
        CallSession session = call.session;
        if (session != null) presenter.callService.refuse(session.accountId, session.callId);
    }

    public void hangUpClicked() {
        CallSession session = call.session;
        if (session != null) presenter.callService.hangUp(session.accountId, session.callId);
    }

    public void micClicked() {
        CallSession session = call.session;
        binding.callMicBtn.toggle();
        if (session != null) presenter.callService.setMuted(session.accountId, session.callId, binding.callMicBtn.isChecked());
    }

    public void speakerClicked() {
        binding.callSpeakerBtn.toggle();
        ((ApplicationHolder) requireContext().getApplicationContext()).mHardwareService.setSpeaker(binding.callSpeakerBtn.isChecked());
    }

    /** Switches the call's video between the front and back cameras. */
    public void cameraFlip() {
        CallSession session = call.session;
        if (session == null) return;
        cameraInput = "camera://1".equals(cameraInput) ? "camera://0" : "camera://1";
        ((ApplicationHolder) requireContext().getApplicationContext()).mHardwareService.switchInput2(session.accountId, session.callId, cameraInput);
        ((ApplicationHolder) requireContext().getApplicationContext()).mHardwareService.switchCapture(session.accountId, session.callId, cameraInput);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacks(tick);
        presenter.disposables.dispose();
        binding = null;
    }
}
