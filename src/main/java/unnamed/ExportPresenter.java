/*
 * Conversation screen fragment. Its callbacks (insets, picked files, layout passes) are served by
 * helper classes that hold it. Its arguments name the conversation (IntentParser's
 * "cx.ring.accountId" and "cx.ring.conversationUri"); it shows the messages, sends what the user
 * writes, and offers reply, reaction, edit and delete on a long press of a message.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cx.ring.R;
import cx.ring.application.ApplicationHolder;

import java.util.List;

import net.valdedor.model.interaction.Interaction;

public class ExportPresenter extends Fragment implements ConversationView {
    public static final String TAG = LogUtils.getTag(ExportPresenter.class);
    /** The screen's presenter, a Navigator2; null until injected. */
    public Navigator2 presenter;

    public Navigator2 getPresenter() {
        return presenter;
    }

    /** The last intent the home screen passed on to this screen; null when none. */
    public Intent intent;

    /**
     * Takes an intent the home screen received for the open conversation. Shared content (SEND) is
     * sent: its text as a message, its files as picked files are (ConversationCallbacks kind 3).
     */
    public void handleIntent(Intent intent) {
        this.intent = intent;
        if (intent != null && intent.getBooleanExtra("showMap", false)) {
            askMap();
        }
        if (intent == null || !Intent.ACTION_SEND.equals(intent.getAction()) && !Intent.ACTION_SEND_MULTIPLE.equals(intent.getAction())) {
            return;
        }
        java.util.ArrayList<android.net.Uri> uris = new java.util.ArrayList<>();
        android.content.ClipData clip = intent.getClipData();
        for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
            if (clip.getItemAt(i).getUri() != null) uris.add(clip.getItemAt(i).getUri());
        }
        Object stream = intent.getExtras() != null ? intent.getExtras().get(Intent.EXTRA_STREAM) : null;
        if (uris.isEmpty() && stream instanceof android.net.Uri) uris.add((android.net.Uri) stream);
        if (uris.isEmpty() && stream instanceof java.util.List) uris.addAll((java.util.List<android.net.Uri>) stream);
        CharSequence text = intent.getCharSequenceExtra(Intent.EXTRA_TEXT);
        if (uris.isEmpty() && text != null && getView() != null) {
            ((EditText) requireView().findViewById(R.id.msg_input_txt)).setText(text);
            send();
        }
        new ConversationCallbacks(this, (byte) 3).onActivityResult(uris);
    }

    /** Whether the conversation's map was asked for (an intent's showMap, or locations coming in). */
    public boolean mapAsked;

    @Override
    public void onStart() {
        super.onStart();
        if (mapAsked) showMap();
    }

    /** The map is asked for: it shows now, or once the screen has its view (onStart). */
    public void askMap() {
        mapAsked = true;
        if (getView() != null) showMap();
    }

    /** Shows the conversation's map (LocationMapFragment) above its messages. */
    public void showMap() {
        View card = requireView().findViewById(R.id.map_card);
        card.setVisibility(View.VISIBLE);
        if (getChildFragmentManager().findFragmentById(R.id.map_card) == null) {
            getChildFragmentManager().beginTransaction().replace(R.id.map_card, LocationMapFragment.newInstance(requireArguments())).commit();
        }
    }

    /**
     * Sends a picked file that was copied into the app: when the returned source runs, the file
     * goes to the presenter (see DispatchTask3, tag 11).
     */
    public CompletableTask processFile(java.io.File file) {
        return new ErrorObservable(new DispatchTask3(this, file, (byte) 11), (byte) 1);
    }

    /** Files picked with the document picker (request 1000) are sent as the media picker's are (ConversationCallbacks kind 3). */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 1000 || resultCode != -1 || data == null) return;
        java.util.ArrayList<android.net.Uri> uris = new java.util.ArrayList<>();
        android.content.ClipData clip = data.getClipData();
        for (int i = 0; clip != null && i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        if (clip == null && data.getData() != null) uris.add(data.getData());
        new ConversationCallbacks(this, (byte) 3).onActivityResult(uris);
    }

    /** The screen's background work; cleared when the screen is destroyed. */
    public final CompositeDisposable disposables = new CompositeDisposable((byte) 0);

    /** Runs task; a failure shows a short toast (ErrorToastConsumer). */
    public void addSubscription(io.reactivex.Completable task) {
        ErrorToastConsumer onError = new ErrorToastConsumer(this, (byte) 3);
        disposables.add(task.subscribe(() -> { }, onError::accept));
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    /** The photos and videos the user picks go to ConversationCallbacks kind 3, to be sent. */
    public final androidx.activity.result.ActivityResultLauncher<androidx.activity.result.PickVisualMediaRequest> mediaPickerLauncher =
            registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.PickMultipleVisualMedia(), new ConversationCallbacks(this, (byte) 3));

    /** Shows an export of the conversation (a share intent) to the user, in a chooser. */
    public final androidx.core.util.Consumer<Intent> shareListener = intent -> startActivity(Intent.createChooser(intent, null));

    /** The voice recorder's views; null while the screen has no view. */
    public VoiceRecorderBinding recorderBinding;

    /**
     * The window insets last received, and how many insets animations run now: while that count is
     * not 0 the insets wait here instead of being applied.
     */
    public androidx.core.view.WindowInsetsCompat lastInsets;
    public int insetsLock;

    /** Pads the screen's view by the system bars and the keyboard, so nothing is drawn under them. */
    public void applyInsets(androidx.core.view.WindowInsetsCompat insets) {
        android.view.View view = getView();
        if (view == null) {
            return;
        }
        androidx.core.graphics.Insets bars = insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars() | androidx.core.view.WindowInsetsCompat.Type.ime());
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
    }

    /** Opens the voice recorder, once the menu that asked for it has closed (ConversationCallbacks kind 2). */
    public void launchAttachment() {
        getChildFragmentManager().beginTransaction().replace(R.id.voice_recorder, new SettingsFragment(), SettingsFragment.TAG).commit();
        requireView().post(new ConversationCallbacks(this, (byte) 2));
    }

    /** The voice recorder is done: the input bar shows again in its place. */
    public void closeRecorder() {
        androidx.fragment.app.Fragment recorder = getChildFragmentManager().findFragmentByTag(SettingsFragment.TAG);
        if (recorder != null) {
            getChildFragmentManager().beginTransaction().remove(recorder).commit();
        }
        if (recorderBinding != null) {
            recorderBinding.recorderView.setVisibility(View.GONE);
            recorderBinding.root.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The conversation changed from its details screen (a contact added, deleted, blocked or
     * unblocked, the conversation left, an invitation accepted): the screen is made again, so it
     * shows the conversation as it is now.
     */
    public void onConversationChanged() {
        requireActivity().recreate();
    }

    /** The reactions offered on a message. */
    public static final String[] REACTIONS = {"\uD83D\uDC4D", "\u2764\uFE0F", "\uD83D\uDE02", "\uD83D\uDE2E"};

    /** The message list; null while the screen has no view. */
    public MessageListAdapter adapter;
    /** The message the next text answers, or edits; null when none. */
    public Interaction replyTo;
    public Interaction editing;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (presenter != null) {
            return;
        }
        ApplicationHolder app = ApplicationHolder.instance;
        ConversationPresenter conversationPresenter = new ConversationPresenter(app.mAccountService);
        conversationPresenter.conversationFacade = app.mConversationManager;
        conversationPresenter.syncRepository = app.mConversationManager.contactStore;
        conversationPresenter.fileResolver = app.mConversationManager.notificationCenter;
        conversationPresenter.backAction = () -> requireActivity().finish();
        presenter = conversationPresenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_conversation, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ConversationPath path = BaseSetup.getConversationPath(getArguments());
        if (path == null || !(presenter instanceof ConversationPresenter)) {
            return;
        }
        ConversationPresenter conversationPresenter = (ConversationPresenter) presenter;
        if (conversationPresenter.init(path, this)) {
            showConversation(view);
        } else if (conversationPresenter.account != null) {
            // An address the account doesn't hold yet shows once it is resolved; then the menu is offered.
            ((CompositeDisposable) conversationPresenter.primary).add(conversationPresenter.resolve().subscribe(found -> {
                showConversation(view);
                requireActivity().invalidateOptionsMenu();
            }, RxDefaults.ERROR_CONSUMER));
        }
    }

    /** Shows the presenter's conversation in the screen's view: its messages, and the input bar that sends to it. */
    public void showConversation(View view) {
        ConversationPresenter conversationPresenter = (ConversationPresenter) presenter;
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(view, new ConversationCallbacks(this, (byte) 0));
        RecyclerView list = view.findViewById(R.id.hist_list);
        LinearLayoutManager layout = new LinearLayoutManager(requireContext());
        layout.setStackFromEnd(true);
        list.setLayoutManager(layout);
        adapter = new MessageListAdapter(requireContext(), conversationPresenter, requireContext().getColor(R.color.colorAccent));
        list.setAdapter(adapter);
        // Scrolled up to the oldest message loaded: the older ones are asked for.
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (layout.findFirstVisibleItemPosition() == 0) {
                    conversationPresenter.accountService.loadMore(conversationPresenter.conversation);
                }
            }
        });
        CompositeDisposable viewDisposables = (CompositeDisposable) conversationPresenter.primary;
        // The conversation's color (its "color" preference) marks the user's messages: their quotes and reactions.
        viewDisposables.add(conversationPresenter.conversation.colorUpdates.observeOn(conversationPresenter.scheduler).subscribe(color -> {
            adapter.conversationColor = color.isEmpty() ? requireContext().getColor(R.color.colorAccent) : android.graphics.Color.parseColor(color);
            adapter.notifyDataSetChanged();
        }));
        viewDisposables.add(conversationPresenter.messages().subscribe(messages -> {
            // Older messages loaded keep the first one shown in view; otherwise the newest shows.
            Interaction first = adapter.interactions.isEmpty() ? null : adapter.interactions.get(0);
            Interaction last = adapter.interactions.isEmpty() ? null : adapter.interactions.get(adapter.interactions.size() - 1);
            adapter.update(messages);
            int kept = messages.indexOf(first);
            if (kept > 0 && messages.get(messages.size() - 1) == last) {
                layout.scrollToPositionWithOffset(kept, 0);
            } else {
                list.scrollToPosition(messages.size() - 1);
            }
            // New messages that arrive while the conversation is on screen are read at once.
            if (conversationPresenter.conversation.visible) {
                for (Interaction interaction : messages) {
                    if (!interaction.isRead()) {
                        conversationPresenter.setVisible(true);
                        break;
                    }
                }
            }
        }));
        viewDisposables.add(conversationPresenter.interactionClicks.subscribe(this::showMessageActions));
        viewDisposables.add(conversationPresenter.messagesToShow.subscribe(messageId -> {
            for (int i = 0; i < adapter.interactions.size(); i++) {
                if (messageId.equals(adapter.interactions.get(i).messageId)) {
                    list.scrollToPosition(i);
                    list.addOnLayoutChangeListener(new HighlightOnLayoutListener(list, i, this));
                }
            }
        }));
        // The voice recorder shows in place of the input bar; what it records is sent (ConversationCallbacks, "audioFilePath").
        recorderBinding = new VoiceRecorderBinding(view.findViewById(R.id.msg_input_bar), view.findViewById(R.id.voice_recorder));
        getChildFragmentManager().setFragmentResultListener(SettingsFragment.RESULT_KEY, getViewLifecycleOwner(), new ConversationCallbacks(this, (byte) 1));
        view.findViewById(R.id.msg_send).setOnClickListener(v -> send());
        view.findViewById(R.id.msg_attach).setOnClickListener(v -> {
            android.widget.PopupMenu menu = new android.widget.PopupMenu(requireContext(), v);
            menu.inflate(R.menu.conversation_share_actions);
            ConversationCallbacks callbacks = new ConversationCallbacks(this, (byte) 0);
            menu.setOnMenuItemClickListener(callbacks::onMenuItemClick);
            menu.show();
        });
        view.findViewById(R.id.reply_cancel).setOnClickListener(v -> setReply(null, null));
    }

    /** Sends the text written, as a new message, an answer or an edition; an empty text is not sent. */
    public void send() {
        EditText input = requireView().findViewById(R.id.msg_input_txt);
        String text = input.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        ConversationPresenter conversationPresenter = (ConversationPresenter) presenter;
        if (editing != null) {
            conversationPresenter.editMessage(editing, text);
        } else {
            addSubscription(conversationPresenter.sendMessage(text, replyTo != null ? replyTo.messageId : null));
        }
        input.setText("");
        setReply(null, null);
    }

    /** Shows what the next text answers (reply) or edits (edit) above the input bar; both null hide it. */
    public void setReply(Interaction reply, Interaction edit) {
        replyTo = reply;
        editing = edit;
        View view = requireView();
        Interaction shown = reply != null ? reply : edit;
        view.findViewById(R.id.reply_group).setVisibility(shown != null ? View.VISIBLE : View.GONE);
        if (shown != null) {
            ((TextView) view.findViewById(R.id.reply_message)).setText(getString(
                    reply != null ? R.string.conversation_replying_to : R.string.conversation_editing, shown.getBody()));
        }
        if (edit != null) {
            ((EditText) view.findViewById(R.id.msg_input_txt)).setText(edit.getBody());
        }
    }

    /** A long press on a message: reply, react, and for the user's own texts edit and delete. */
    public void showMessageActions(Interaction interaction) {
        RecyclerView list = requireView().findViewById(R.id.hist_list);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(adapter.interactions.indexOf(interaction));
        View anchor = row != null ? row.itemView : list;
        PopupMenu menu = new PopupMenu(requireContext(), anchor);
        menu.inflate(R.menu.conversation_message_actions);
        boolean own = !interaction.isIncoming && interaction.getBody() != null && !interaction.getBody().isEmpty();
        menu.getMenu().findItem(R.id.conv_msg_edit).setVisible(own);
        menu.getMenu().findItem(R.id.conv_msg_delete).setVisible(own);
        ConversationPresenter conversationPresenter = (ConversationPresenter) presenter;
        menu.setOnMenuItemClickListener(item -> {
            int id = item.getItemId();
            if (id == R.id.conv_msg_reply) {
                setReply(interaction, null);
            } else if (id == R.id.conv_msg_edit) {
                setReply(null, interaction);
            } else if (id == R.id.conv_msg_delete) {
                conversationPresenter.deleteMessage(interaction);
            } else {
                showReactions(anchor, interaction);
            }
            return true;
        });
        menu.show();
    }

    /**
     * The reaction picker of a message: a chip per reaction offered, checked for the user's own (TaggedHelper kind 15), whose
     * tap adds it or takes it back (TaggedWorker kind 15); below, the message's reactions by author, the user's first
     * (ItemListAdapter, ItemAdapter2 mode 1), where a tap on one of the user's own takes it back (TaskDispatcher kind 1).
     */
    public void showReactions(View anchor, Interaction interaction) {
        LinearLayout content = new LinearLayout(requireContext());
        content.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = new LinearLayout(requireContext());
        content.addView(row);
        PopupWindow popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        java.util.ArrayList<com.google.android.material.chip.Chip> chips = new java.util.ArrayList<>();
        for (String reaction : REACTIONS) {
            View item = getLayoutInflater().inflate(R.layout.item_chip, row, false);
            com.google.android.material.chip.Chip chip = item.findViewById(R.id.chip);
            chip.setText(reaction);
            chip.setCheckable(true);
            chip.setOnClickListener(v -> new TaggedWorker(adapter, interaction, chip, popup, (byte) 15)
                    .accept(new java.util.ArrayList<>(interaction.reactions)));
            chips.add(chip);
            row.addView(item);
        }
        ConversationPresenter conversationPresenter = (ConversationPresenter) presenter;
        ItemListAdapter byAuthor = new ItemListAdapter(requireContext(), new TaskDispatcher(1, conversationPresenter, ConversationPresenter.class,
                "deleteConversationItem", "deleteConversationItem(Lnet/valdedor/model/interaction/Interaction;)V", 0, (byte) 1));
        android.widget.ListView authors = new android.widget.ListView(requireContext());
        authors.setAdapter(byAuthor);
        content.addView(authors);
        TaggedHelper checks = new TaggedHelper(chips, popup, (byte) 15);
        io.reactivex.disposables.Disposable updates = conversationPresenter.messages().subscribe(messages -> {
            java.util.ArrayList<Interaction> reactions = new java.util.ArrayList<>(interaction.reactions);
            java.util.LinkedHashMap<FilterState, List<Interaction>> groups = new java.util.LinkedHashMap<>();
            for (Interaction reaction : reactions) {
                if (reaction.contact != null) {
                    groups.computeIfAbsent(reaction.contact, c -> new java.util.ArrayList<>()).add(reaction);
                }
            }
            java.util.ArrayList<ContactBinding> items = new java.util.ArrayList<>();
            for (java.util.Map.Entry<FilterState, List<Interaction>> group : groups.entrySet()) {
                items.add(group.getKey().isUser ? 0 : items.size(), new ContactBinding(MessageListAdapter.resultOf(group.getKey()), group.getValue()));
            }
            byAuthor.items = items;
            byAuthor.notifyDataSetChanged();
            checks.accept(reactions);
        });
        popup.setOnDismissListener(updates::dispose);
        popup.showAsDropDown(anchor);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.setVisible(true);
    }

    @Override
    public void onPause() {
        presenter.setVisible(false);
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        presenter.releaseReference();
        adapter = null;
        recorderBinding = null;
        super.onDestroyView();
    }

    /** The conversation's menu, offered once the screen shows a conversation. */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (presenter.conversation != null) {
            inflater.inflate(R.menu.conversation_actions, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.conversation_action_documents) {
            showDocuments();
            return true;
        } else if (item.getItemId() == R.id.conversation_action_chat_handlers) {
            // The conversation's chat handlers, over this screen; their toolbar closes them (ToolbarClickListener kind 13).
            ChatHandlerFragment handlers = new ChatHandlerFragment();
            handlers.setArguments(getArguments());
            getParentFragmentManager().beginTransaction().add(((View) requireView().getParent()).getId(), handlers, ChatHandlerFragment.TAG)
                    .addToBackStack(ChatHandlerFragment.TAG).commit();
            return true;
        }
        new ConversationCallbacks(this, (byte) 0).onMenuItemClick(item);
        return item.getItemId() == R.id.conversation_action_details || item.getItemId() == R.id.conversation_action_export;
    }

    /**
     * The conversation's collaborative documents (TaskRunner kind 5), in a dialog: a tap on one opens it in the editor
     * (ClickActionListener kind 1); "New document" makes one with the name the user gives, then opens it (Scope2 kind 14).
     */
    public void showDocuments() {
        ConversationPresenter conversationPresenter = (ConversationPresenter) presenter;
        ConversationPath path = conversationPresenter.path;
        ConversationItem conversationItem = cx.ring.client.ConversationDetailsActivity.item(conversationPresenter.conversation);
        disposables.add(new PerformanceMedia(new TaskRunner(path.conversationUri, path.accountId, (byte) 5), (byte) 5)
                .subscribeOn(DeviceSchedulers.background).observeOn(UiSchedulers.mainThread()).subscribe(documents -> {
                    LinearLayout rows = new LinearLayout(requireContext());
                    rows.setOrientation(LinearLayout.VERTICAL);
                    for (CollaborativeDocument document : (List<CollaborativeDocument>) documents) {
                        TextView row = (TextView) getLayoutInflater().inflate(android.R.layout.simple_list_item_1, rows, false);
                        row.setText(document.name.isEmpty() ? getString(R.string.collab_untitled) : document.name);
                        row.setOnClickListener(new ClickActionListener(conversationItem, requireContext(), path.accountId, path.conversationUri, document, row, (byte) 1));
                        rows.addView(row);
                    }
                    new androidx.appcompat.app.AlertDialog.Builder(requireContext()).setTitle(R.string.conversation_documents).setView(rows)
                            .setPositiveButton(R.string.conversation_document_new, (dialog, which) -> newDocument(path)).show();
                }, RxFunctions.DOCUMENTS_ERROR_LOGGER));
    }

    /** Asks the new document's name, then has the daemon make it in the conversation and opens it (Scope2 kind 14). */
    public void newDocument(ConversationPath path) {
        EditText name = new EditText(requireContext());
        name.setHint(R.string.conversation_document_name);
        new androidx.appcompat.app.AlertDialog.Builder(requireContext()).setTitle(R.string.conversation_document_new).setView(name)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    String title = name.getText().toString().trim();
                    disposables.add(new PerformanceMedia((java.util.concurrent.Callable) () -> net.valdedor.daemon.JamiService.createCollaborativeDocument(
                            path.accountId, path.conversationUri.getRawRingId(), title), (byte) 5)
                            .subscribeOn(DeviceSchedulers.background).observeOn(UiSchedulers.mainThread())
                            .subscribe(new Scope2(requireContext(), path, title, (byte) 14), RxFunctions.DOCUMENTS_ERROR_LOGGER));
                })
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    @Override
    public void openFile(FileTransferInteraction transfer, String path) {
        startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(FileShare.getUriForFile(requireContext(), new java.io.File(path), null, 0), "*/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
    }

    @Override
    public void showLocation(String accountId, String contactUri, boolean open) {
        // Locations coming in show the map; opened from the menu, the user picks how long the
        // location is shared with the contact, and the map shows.
        if (!open) {
            askMap();
            return;
        }
        // The position can't be read without the location permission: it is asked first, and
        // once granted the sharing goes on (onRequestPermissionsResult).
        if (androidx.core.content.ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) != 0) {
            pendingLocation = new String[] {accountId, contactUri};
            requestPermissions(new String[] {android.Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION);
            return;
        }
        long[] durations = {10 * 60 * 1000L, 60 * 60 * 1000L};
        new androidx.appcompat.app.AlertDialog.Builder(requireContext()).setTitle(R.string.location_share_title)
                .setItems(R.array.location_share_durations, (dialog, which) -> {
                    requireContext().startService(
                            new Intent(cx.ring.service.LocationSharingService.ACTION_START, null, requireContext(), cx.ring.service.LocationSharingService.class)
                                    .putExtra(IntentParser.KEY_ACCOUNT_ID, accountId).putExtra(IntentParser.KEY_CONVERSATION_URI, contactUri)
                                    .putExtra(cx.ring.service.LocationSharingService.EXTRA_DURATION, durations[which]));
                    // The sharer's map shows her own position and the time left.
                    askMap();
                })
                .show();
    }

    /** The request code of the location permission asked before sharing, and the sharing it waits for. */
    public static final int REQUEST_LOCATION = 1004;
    public String[] pendingLocation;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        String[] pending = pendingLocation;
        if (requestCode == REQUEST_LOCATION && pending != null && grantResults.length != 0 && grantResults[0] == 0) {
            pendingLocation = null;
            showLocation(pending[0], pending[1], true);
        }
    }

    /** The conversation's details, on their own screen (back returns to this one). */
    @Override
    public void showDetails(String conversationId, String accountId) {
        Bundle args = new Bundle();
        args.putString(IntentParser.KEY_ACCOUNT_ID, accountId);
        args.putString(IntentParser.KEY_CONVERSATION_URI, conversationId);
        startActivity(new android.content.Intent(requireContext(), cx.ring.client.ConversationDetailsActivity.class).putExtras(args));
    }
}
