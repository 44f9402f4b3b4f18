/*
 * The search screen: registers its navigation callback on the host's navigator and closes the
 * search when done.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.google.android.material.search.SearchView;

import cx.ring.fragments.SmartListFragment;

import java.util.List;

public class SearchFragment extends ConversationsFragment {
    public static final String TAG = LogUtils.getTag(SearchFragment.class);

    /** The search bar's views; null while the view does not exist. */
    public SearchBar2 searchBar;

    /** The adapter of the search results and conversations; null while the list does not exist. */
    public ConversationListAdapter adapter;

    /** The conversation list shown under the search bar; null when none. */
    public SmartListFragment listFragment;

    /** The app's account service, given by the screen that creates this one. */
    public AccountService accountService;

    /** The text typed in the search field; blank shows all the account's conversations. */
    public final io.reactivex.subjects.BehaviorSubject<String> query = io.reactivex.subjects.BehaviorSubject.createDefault("");

    /**
     * What a search gives as the list shows it: the matching conversations, and as search result
     * the contact the query named (by registered name or id) when the lookup gave an address,
     * named by the name found.
     */
    public static ConversationListState listState(SearchRequest request) {
        RegisteredName found = (RegisteredName) request.source;
        List<Object> results = new java.util.ArrayList<>();
        if (found != null && found.state != RegisteredName.INVALID && found.address != null && !found.address.isEmpty()) {
            ConversationModel result = new ConversationModel(found.accountId, new ContactAccount("jami:", found.address), ConversationMode.Legacy);
            FilterState contact = new FilterState(result.uri, false);
            contact.username = found.name == null || found.name.isEmpty() ? null : found.name;
            result.addContact(contact, MemberRole.MEMBER);
            results.add(result);
        }
        return new ConversationListState(request.conversations, new SearchResult(results));
    }

    /** The streams that fill the views; cleared with the views. */
    public final CompositeDisposable viewDisposables = new CompositeDisposable((byte) 0);

    @Override
    public void onAttach(android.content.Context context) {
        super.onAttach(context);
        if (accountService == null) {
            cx.ring.application.ApplicationHolder application = (cx.ring.application.ApplicationHolder) context.getApplicationContext();
            accountService = application.mAccountService;
            conversationFacade = application.mConversationManager;
        }
    }

    @Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        return inflater.inflate(cx.ring.R.layout.frag_home, container, false);
    }

    /**
     * The list shows the current account's conversations (HomeActionHandler kind 0 maps the
     * account to its list states and hands them to the adapter); a tap opens one in the home screen.
     */
    @Override
    public void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
        SearchBar2 binding = new SearchBar2();
        binding.root = view;
        binding.resultContainer = view.findViewById(cx.ring.R.id.search_results);
        searchBar = binding;
        androidx.recyclerview.widget.RecyclerView list = view.findViewById(cx.ring.R.id.conversation_list);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(view.getContext()));
        HomeActionHandler conversations = new HomeActionHandler(this, (byte) 0);
        adapter = new ConversationListAdapter(null, conversations, conversationFacade, new DisposableGroup((byte) 0));
        list.setAdapter(adapter);
        bindAccountSelector(view.findViewById(cx.ring.R.id.account_spinner));
        bindPendingRequests(view.findViewById(cx.ring.R.id.pending_requests));
        view.findViewById(cx.ring.R.id.new_group).setOnClickListener(new SearchClickHandler(this, (byte) 7));
        view.findViewById(cx.ring.R.id.qr_code).setOnClickListener(new SearchClickHandler(this, (byte) 4));
        android.widget.EditText queryView = view.findViewById(cx.ring.R.id.search_query);
        queryView.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                query.onNext(text.toString());
            }

            @Override
            public void afterTextChanged(android.text.Editable text) {
            }
        });
        // The current account's conversations that match the query, and what its lookup found.
        viewDisposables.add(HandlerObservable.toObservable(ConversationManager.mapWithConversation(conversationFacade, getAccountService().accountSubject, query))
                .map(request -> listState((SearchRequest) request))
                .observeOn(AppSchedulers.mainThread())
                .subscribe(conversations::accept, RxDefaults.ERROR_CONSUMER));
    }

    /**
     * The account selector: the accounts and a last row that opens the account wizard
     * (ItemListAdapter2); picking an account makes it the current one, whose conversations the
     * list then shows.
     */
    public void bindAccountSelector(android.widget.Spinner spinner) {
        AccountService service = getAccountService();
        // The selector starts on the current account, so its first (automatic) selection is no pick.
        ItemListAdapter2 accounts = new ItemListAdapter2(spinner.getContext(), new java.util.ArrayList<>(service.getAccounts()), viewDisposables, service, conversationFacade);
        spinner.setAdapter(accounts);
        spinner.setSelection(Math.max(0, accounts.getPosition(service.getCurrentAccount())), false);
        viewDisposables.add(service.accountsSubject.observeOn(AppSchedulers.mainThread()).subscribe(list -> {
            accounts.clear();
            accounts.addAll((List<DeviceAccount>) list);
            spinner.setSelection(Math.max(0, accounts.getPosition(service.getCurrentAccount())), false);
        }, RxDefaults.ERROR_CONSUMER));
        spinner.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(android.widget.AdapterView<?> parent, android.view.View view, int position, long id) {
                if (accounts.getItemViewType(position) == 0) {
                    service.setCurrentAccount(accounts.getItem(position));
                    return;
                }
                spinner.setSelection(Math.max(0, accounts.getPosition(service.getCurrentAccount())), false);
                startActivity(new android.content.Intent(requireContext(), cx.ring.account.AccountWizardActivity.class));
            }

            @Override
            public void onNothingSelected(android.widget.AdapterView<?> parent) {
            }
        });
    }

    /**
     * The current account's pending requests (the badge, TaggedDelegate variant 0): how many, and
     * the names of the first three senders; hidden when there is none. A tap opens the oldest
     * request's conversation, where it is answered.
     */
    public void bindPendingRequests(android.widget.TextView view) {
        viewDisposables.add(getAccountService().accountSubject
                .switchMap(account -> HandlerObservable.toObservable(account.requestsSubject).switchMap(list -> {
                    List<FilterState> senders = new java.util.ArrayList<>();
                    for (ConversationRequest request : (List<ConversationRequest>) list) {
                        senders.add(account.getContact(request.from));
                    }
                    return HandlerObservable.toObservable(new TaggedDelegate(this, account, (byte) 0).apply(senders))
                            .map(badge -> new Object[] {list, badge});
                }))
                .observeOn(AppSchedulers.mainThread())
                .subscribe(value -> {
                    List<ConversationRequest> requests = (List<ConversationRequest>) value[0];
                    android.util.Pair badge = (android.util.Pair) value[1];
                    view.setVisibility(requests.isEmpty() ? android.view.View.GONE : android.view.View.VISIBLE);
                    if (requests.isEmpty()) {
                        view.setOnClickListener(null);
                        return;
                    }
                    List<String> names = new java.util.ArrayList<>();
                    for (FilterState sender : (List<FilterState>) badge.second) {
                        names.add(android.text.TextUtils.isEmpty(sender.username) ? sender.uri.getRawRingId() : sender.username);
                    }
                    view.setText(getString(cx.ring.R.string.pending_requests, ((List) badge.first).size(), android.text.TextUtils.join(", ", names)));
                    ConversationRequest first = requests.get(0);
                    view.setOnClickListener(v -> ((cx.ring.client.HomeActivity) requireActivity()).startConversation(first.conversationUri, first.accountId));
                }, RxDefaults.ERROR_CONSUMER));
    }

    @Override
    public void onDestroyView() {
        viewDisposables.clear();
        searchBar = null;
        adapter = null;
        super.onDestroyView();
    }

    /** The presenter of the screen's prompt (shown when the user was last seen a week ago or more). */
    public final ChatFragment promptPresenter = new ChatFragment();

    public final AccountService getAccountService() {
        AccountService service = this.accountService;
        if (service != null) {
            return service;
        }
        Logger2.throwUninitialized("accountService");
        throw null;
    }

    public final ChatFragment getPresenter() {
        return promptPresenter;
    }

    /** The account's conversations as list states, without search results; a new state for each change. */
    public final io.reactivex.Observable<ConversationListState> conversationsFor(DeviceAccount account) {
        return account.conversationsSubject.map(conversations -> new ConversationListState((List) conversations, ConversationListState.NO_RESULTS));
    }

    /** Closes the search view, back to the search bar, and clears the query; nothing happens without views. */
    public void closeSearch() {
        SearchBar2 binding = this.searchBar;
        if (binding != null && binding.searchView != null) {
            ((SearchView) binding.searchView).hide();
        }
        if (getView() != null) {
            ((android.widget.EditText) getView().findViewById(cx.ring.R.id.search_query)).setText("");
        }
    }

    /** Redraws the list's rows, as when there is nothing new to show. */
    public void refreshEmptyState() {
        ConversationListAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.refresh();
        }
    }

    /** Back pressed while searching: closes the search by popping this screen off the back stack. */
    public void handleBack() {
        getParentFragmentManager().popBackStack();
    }

    /** Back pressed in the other mode: leaves the host screen. */
    public void handleAlternateBack() {
        requireActivity().finish();
    }
}
