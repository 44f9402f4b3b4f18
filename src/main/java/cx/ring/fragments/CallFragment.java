/*
 * The call screen: the peer, the call's state and elapsed time, and its controls (accept, refuse,
 * hang up, microphone, speaker, camera, dial pad). It places the call the screen was opened for
 * (ACTION_CALL, from a conversation) or follows the call it was opened on (ACTION_VIEW, from the
 * call's notification). The call's updates reach the screen as pending callbacks (TaskRunnable2
 * kind 5); the elapsed time ticks each second (TaskRunnable kind 6). A conference's participants
 * show as tiles with their actions; a current video call shows the received video on its surface
 * (VideoSurfaceCallback through its VideoScreen) and the camera's local preview.
 */
package cx.ring.fragments;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import cx.ring.R;
import cx.ring.application.ApplicationHolder;
import cx.ring.client.CallActivity;
import cx.ring.databinding.FragCallBinding;
import cx.ring.views.ParticipantsContainerView;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import unnamed.Account;
import unnamed.CallbackDispatcher2;
import unnamed.ContainerHolder;
import unnamed.Conversation;
import unnamed.ConversationRepository;
import unnamed.DispatchHolder;
import unnamed.DispatchRunnable;
import unnamed.EmptyResults;
import unnamed.FilterResult;
import unnamed.IntentParser;
import unnamed.MediaStreams;
import unnamed.MediaType;
import unnamed.Options;
import unnamed.Participant;
import unnamed.ParticipantAction;
import unnamed.ParticipantInfo;
import unnamed.ParticipantItem;
import unnamed.ParticipantRef;
import unnamed.ParticipantStatus;
import unnamed.ParticipantsPresenter;
import unnamed.ParticipantsView;
import unnamed.StreamInfo;
import unnamed.VideoController;
import unnamed.VideoScreen;
import unnamed.VideoSurfaceCallback;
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

public class CallFragment extends unnamed.CallFragment implements ParticipantsView {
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
    /** The received video's screen: its controller attaches the call's video to the surface (VideoSurfaceCallback). */
    public final VideoScreen videoScreen = new VideoScreen();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ApplicationHolder app = (ApplicationHolder) requireContext().getApplicationContext();
        presenter = new CallPresenter();
        presenter.callService = app.mCallService;
        presenter.view = seconds -> updateElapsed((Long) seconds);
        mDeviceRuntimeService = app.mConversationManager.notificationCenter;
        call.presenter = presenter;
        super.presenter = new ParticipantsPresenter(new ConversationRepository(app.mCallService.executor));
        super.presenter.view = this;
        binding = FragCallBinding.inflate(inflater, container, false);
        binding.setPresenter(this);
        VideoController video = new VideoController();
        video.mediaHandler = app.mHardwareService;
        videoScreen.presenter = video;
        getChildFragmentManager().beginTransaction().add(videoScreen, "video").commit();
        binding.videoSurface.getHolder().addCallback(new VideoSurfaceCallback(videoScreen));
        // The camera's local preview: the capture draws into it too while it is there.
        binding.previewSurface.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            private Surface preview;

            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                preview = new Surface(texture);
                app.mHardwareService.localPreview = preview;
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                app.mHardwareService.localPreview = null;
                if (preview != null) {
                    preview.release();
                    preview = null;
                }
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
            }
        });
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
        String contact = intent.getStringExtra(unnamed.CallButtonListener.KEY_CONTACT);
        presenter.videoEnabled = intent.getBooleanExtra(unnamed.CallButtonListener.KEY_HAS_VIDEO, false);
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
        // The received video is the call's stream; it is attached once the surface is there.
        boolean video = session.video && session.isOngoing();
        videoScreen.getController().mediaStreams = new MediaStreams(video, Collections.singletonList(new StreamInfo(session.callId, MediaType.VIDEO)));
        binding.videoSurface.setVisibility(video ? View.VISIBLE : View.GONE);
        binding.previewContainer.setVisibility(video ? View.VISIBLE : View.GONE);
        binding.shapeRipple.setVisibility(state == CallState.RINGING ? View.VISIBLE : View.GONE);
        showParticipants(session, presenter.callService.participantsOf(session));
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

    /**
     * One tile per participant of the call's conference, none outside a conference: a card with its
     * avatar (shown while its video is off, CallbackDispatcher2 kind 9) and its name, placed by
     * DispatchRunnable 28, the active one taller. A tap on a tile offers its actions (details,
     * mute, maximize, hang up: DispatchHolder.handleAction).
     */
    private void showParticipants(CallSession session, List<String> uris) {
        ParticipantsContainerView container = binding.getRoot().findViewById(R.id.participants_container);
        container.removeAllViews();
        container.setVisibility(uris == null ? View.GONE : View.VISIBLE);
        if (uris == null) return;
        String confId = session.confId != null ? session.confId : session.callId;
        Conversation conference = getPresenter().conversation;
        // The conference keeps its selection across redraws; its rows are the tiles shown.
        if (conference == null || !conference.conversationId.equals(confId)) getPresenter().conversation = conference = new Conversation(confId, session.accountId);
        conference.participants.clear();
        List<Map<String, String>> infos = presenter.callService.participantInfos.get(conference.conversationId);
        FrameLayout tiles = new FrameLayout(requireContext());
        ApplicationHolder app = (ApplicationHolder) requireContext().getApplicationContext();
        DeviceAccount account = app.mConversationManager.accountManager.getAccount(session.accountId);
        int height = getResources().getDimensionPixelSize(android.R.dimen.notification_large_icon_height);
        int top = 0;
        for (int i = 0; i < uris.size(); i++) {
            Map<String, String> info = infos != null && i < infos.size() ? infos.get(i) : Collections.emptyMap();
            ContactAccount address = ContactAccount.fromString(uris.get(i));
            FilterState contact = account == null ? new FilterState(address, false) : account.getContact(address);
            FilterResult shown = new FilterResult(contact, (EmptyResults) contact.profileSubject.getValue(),
                    contact.isUser && account != null ? account.getDisplayName(true) : contact.username, Options.OFFLINE);
            CardView card = new CardView(requireContext());
            LinearLayout row = new LinearLayout(requireContext());
            ImageView avatar = new ImageView(requireContext());
            row.addView(avatar, new LinearLayout.LayoutParams(height, height));
            TextView name = new TextView(requireContext());
            name.setText(shown.getTitle());
            row.addView(name);
            card.addView(row);
            ContainerHolder holder = new ContainerHolder();
            holder.container = card;
            holder.imageView = avatar;
            boolean active = "true".equals(info.get("active"));
            new CallbackDispatcher2(holder, new Participant(new Participant.Info(shown, new Participant.Details(active)), true), container, (byte) 9)
                    .apply(!"true".equals(info.get("videoMuted")));
            FrameLayout.LayoutParams place = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, active ? 2 * height : height);
            place.topMargin = top;
            top += place.height;
            new DispatchRunnable(holder, place, (byte) 28).run();
            ParticipantItem item = new ParticipantItem(localCall(session, address), new ParticipantStatus(new ParticipantRef(address)),
                    "true".equals(info.get("audioLocalMuted")), info.get("device"));
            conference.participants.add(item);
            card.setOnClickListener(v -> {
                PopupMenu menu = new PopupMenu(requireContext(), v);
                int[] titles = {R.string.participant_details, R.string.participant_mute, R.string.participant_maximize, R.string.participant_hangup};
                for (ParticipantAction action : ParticipantAction.values()) {
                    menu.getMenu().add(0, action.ordinal(), action.ordinal(), titles[action.ordinal()]);
                }
                menu.setOnMenuItemClickListener(choice -> {
                    new DispatchHolder(this, (byte) 0).handleAction(item, ParticipantAction.values()[choice.getItemId()]);
                    return true;
                });
                menu.show();
            });
            tiles.addView(card);
        }
        container.addView(tiles);
    }

    /** The call of this device in the conference whose peer is the participant (its account and call ids), else null. */
    private ParticipantInfo localCall(CallSession session, ContactAccount participant) {
        for (Object other : presenter.callService.calls.values()) {
            CallSession call = (CallSession) other;
            if (call.accountId.equals(session.accountId) && call.peer != null && Objects.equals(call.confId, session.confId)
                    && ContactAccount.fromString(call.peer).getRawRingId().equals(participant.getRawRingId())) {
                return new ParticipantInfo(call.accountId, call.callId);
            }
        }
        return null;
    }

    /** A participant's details: the details of the account's conversation with it. */
    @Override
    public void openDetails(ParticipantRef participant, String accountId) {
        DeviceAccount account = ((ApplicationHolder) requireContext().getApplicationContext()).mConversationManager.accountManager.getAccount(accountId);
        Object conversation = account == null ? null : account.getContact(participant.contact).conversationUri.getValue();
        // One with no conversation of the account (the user, a participant she doesn't know) gets one outside swarms.
        if (account != null && conversation == null) account.createConversation(participant.contact);
        Bundle args = new Bundle();
        args.putString(IntentParser.KEY_ACCOUNT_ID, accountId);
        args.putString(IntentParser.KEY_CONVERSATION_URI, conversation != null ? ((ContactAccount) conversation).getUri() : participant.contact.getUri());
        startActivity(new Intent(requireContext(), cx.ring.client.ConversationDetailsActivity.class).putExtras(args));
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

    /** Speaker on, or off: back to a connected bluetooth headset, else the earpiece (routeCall). */
    public void speakerClicked() {
        binding.callSpeakerBtn.toggle();
        CallSession session = call.session;
        ((ApplicationHolder) requireContext().getApplicationContext()).mHardwareService.routeCall(session == null ? null : session.callId,
                binding.callSpeakerBtn.isChecked() ? "speaker" : "bluetooth");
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
        String shown = videoScreen.getController().currentStreamId;
        if (shown != null) videoScreen.getController().mediaHandler.detach(shown);
        handler.removeCallbacks(tick);
        presenter.disposables.dispose();
        binding = null;
    }
}
