/*
 * Dialog that picks contacts of one account. entries are the rows offered, selected the addresses
 * picked so far, query the search text typed; updateList shows the rows again after a change.
 * binding is null while the dialog has no views. The arguments name the account (the current one
 * when absent) and, to add members to it, a conversation (IntentParser's keys); the create button
 * then invites the picked contacts to it, else creates a group with them (TaggedWorker.apply) and
 * opens it once it is made.
 */
package unnamed;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import cx.ring.R;
import cx.ring.application.ApplicationHolder;

public class ContactPickerFragment extends DialogFragment {
    public PickerBinding binding;
    public String accountId;
    public final List<PickerEntry> entries = new ArrayList<>();
    public final Set<String> selected = new LinkedHashSet<>();
    public String query = "";
    /** The adapter of the list of rows; null until the list is set up. */
    public RecyclerView.Adapter<?> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frag_contact_picker, container, false);
        binding = new PickerBinding(root, root.findViewById(R.id.picker_search));
        ApplicationHolder app = ApplicationHolder.instance;
        Bundle args = getArguments();
        DeviceAccount account = args != null ? app.mAccountService.getAccount(args.getString(IntentParser.KEY_ACCOUNT_ID)) : app.mAccountService.getCurrentAccount();
        String conversationUri = args != null ? args.getString(IntentParser.KEY_CONVERSATION_URI) : null;
        ConversationModel group = conversationUri != null ? account.getConversation(new ContactAccount(null, conversationUri)) : null;
        accountId = account.accountId;
        for (FilterState contact : new ArrayList<>(account.contacts.values())) {
            if (contact.isUser || contact.isBanned() || (group != null && group.findContact(contact.uri) != null)) continue;
            entries.add(new PickerEntry(new PickerContact(accountId, contact.uri.getUri()), Collections.singletonList(contact.uri.getUri())));
        }
        TaskDispatcher onClick = new TaskDispatcher(0, this, ContactPickerFragment.class, "onContactClick", "(Lunnamed/PickerEntry;)V", 0, (byte) 0);
        RecyclerView list = root.findViewById(R.id.picker_list);
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(inflater.inflate(android.R.layout.simple_list_item_multiple_choice, parent, false)) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                PickerEntry entry = shown().get(position);
                CheckedTextView row = (CheckedTextView) holder.itemView;
                row.setText(label(entry));
                row.setChecked(selected.containsAll(entry.uris));
                row.setOnClickListener(v -> onClick.apply(entry));
            }

            @Override
            public int getItemCount() {
                return shown().size();
            }
        };
        list.setAdapter(adapter);
        ((android.widget.TextView) binding.searchField).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                query = text.toString();
                updateList();
            }

            @Override
            public void afterTextChanged(Editable text) {
            }
        });
        root.findViewById(R.id.picker_create).setOnClickListener(v -> {
            if (group != null) {
                ArrayList<ContactAccount> members = new ArrayList<>();
                for (String uri : selected) members.add(new ContactAccount(null, uri));
                new DispatchTask2(accountId, group.uri.getRawRingId(), members).run();
            } else {
                android.content.Context context = requireContext();
                ((SingleResult) new TaggedWorker(accountId, new ArrayList<>(selected), app.mConversationManager, null, (byte) 0).apply(account))
                        .observeOn(UiSchedulers.mainThread())
                        .subscribe(created -> new ConversationPath(accountId, ((ConversationModel) created).uri).open(context),
                                error -> android.util.Log.e("ContactPickerFragment", "Can't create the group", (Throwable) error));
            }
            dismiss();
        });
        return root;
    }

    /** The rows whose address or shown name holds the typed query. */
    private List<PickerEntry> shown() {
        List<PickerEntry> shown = new ArrayList<>();
        for (PickerEntry entry : entries) {
            if (entry.contact.id.contains(query) || label(entry).contains(query)) shown.add(entry);
        }
        return shown;
    }

    /** What the entry's row shows: the contact's registered name, else its id. */
    private String label(PickerEntry entry) {
        FilterState contact = ApplicationHolder.instance.mAccountService.getAccount(accountId).getContact(new ContactAccount(null, entry.contact.id));
        return contact.username != null ? contact.username : contact.uri.getRawRingId();
    }

    /** Shows the rows again, with the current selection. */
    public void updateList() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
