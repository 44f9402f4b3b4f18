/*
 * The screen that picks the conversation to share content with: the content another app shares
 * (its SEND intent, in the "intent" argument) goes to the conversation tapped, which then opens
 * in the home screen. searchView filters the conversations; null while the screen has no view.
 */
package cx.ring.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cx.ring.R;
import cx.ring.application.ApplicationHolder;
import cx.ring.client.HomeActivity;

import unnamed.AppSchedulers;
import unnamed.BackNavigationTask;
import unnamed.CompositeDisposable;
import unnamed.ConversationListAdapter;
import unnamed.ConversationListListener;
import unnamed.ConversationManager;
import unnamed.ConversationModel;
import unnamed.DisposableGroup;
import unnamed.DispatchRunnable;
import unnamed.HandlerObservable;
import unnamed.RxDefaults;
import unnamed.SearchFragment;
import unnamed.SearchRequest;

public class ShareWithFragment extends Fragment implements ConversationListListener {
    public static final String TAG = "ShareWithFragment";
    /** The argument that holds the shared intent. */
    public static final String KEY_INTENT = "intent";

    public SearchView searchView;

    /** The app's conversations, listed for the pick. */
    public ConversationManager mConversationFacade;

    /** Back while searching closes the search (BackNavigationTask kind 8); off otherwise. */
    public final BackNavigationTask backCallback = new BackNavigationTask(this, (byte) 8);

    /**
     * Starts as "" so the combined stream lists every conversation before anything is typed; each
     * text change pushes the new filter.
     */
    public final io.reactivex.subjects.BehaviorSubject<String> query = io.reactivex.subjects.BehaviorSubject.createDefault("");
    /**
     * Holds the list subscription made in onViewCreated; cleared in onDestroyView so it does not
     * outlive the view.
     */
    public final CompositeDisposable viewDisposables = new CompositeDisposable((byte) 0);
    /**
     * Null while the screen has no view; set in onViewCreated and fed each new list state from the
     * subscription.
     */
    public ConversationListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_sharewith, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ApplicationHolder app = (ApplicationHolder) requireContext().getApplicationContext();
        mConversationFacade = app.mConversationManager;
        RecyclerView list = view.findViewById(R.id.share_list);
        list.setLayoutManager(new LinearLayoutManager(view.getContext()));
        adapter = new ConversationListAdapter(null, this, mConversationFacade, new DisposableGroup((byte) 0));
        list.setAdapter(adapter);
        // Starts disabled so Back leaves the screen as usual until the search is opened; tying it
        // to the view lifecycle owner removes it when the view is destroyed.
        backCallback.setEnabled(false);
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backCallback);
        searchView = view.findViewById(R.id.share_search);
        searchView.setOnSearchClickListener(v -> backCallback.setEnabled(true));
        // Returning false keeps SearchView's own close handling (clearing and collapsing) after
        // the callback is turned off.
        searchView.setOnCloseListener(() -> {
            backCallback.setEnabled(false);
            return false;
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String text) {
                // Submitting adds nothing, since the filter already follows every text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String text) {
                query.onNext(text);
                return true;
            }
        });
        // Conversations, the current account and the latest query combine into one search request,
        // mapped to the list's state; results hop to the main thread because updateModel changes
        // views, and errors go to the shared error consumer.
        viewDisposables.add(HandlerObservable.toObservable(ConversationManager.mapWithConversation(mConversationFacade, app.mAccountService.accountSubject, query))
                .map(request -> SearchFragment.listState((SearchRequest) request))
                .observeOn(AppSchedulers.mainThread())
                .subscribe(state -> adapter.updateModel(state), RxDefaults.ERROR_CONSUMER));
    }

    @Override
    public void onDestroyView() {
        // Clearing before adapter is set to null stops any pending result from reaching a null
        // adapter.
        viewDisposables.clear();
        searchView = null;
        adapter = null;
        super.onDestroyView();
    }

    /** The conversation picked: this screen closes, the conversation opens and gets the shared content. */
    @Override
    public void openConversation(ConversationModel conversation) {
        // The intent and the activity are taken before the pop: once this fragment is popped it
        // may be detached, and requireActivity would then throw.
        Intent shared = requireArguments().getParcelable(KEY_INTENT);
        HomeActivity activity = (HomeActivity) requireActivity();
        getParentFragmentManager().popBackStackImmediate();
        // The conversation opens first, so the shared intent is dispatched to the home presenter
        // with that conversation already started.
        activity.startConversation(conversation.uri, conversation.accountId);
        new DispatchRunnable(shared, activity.presenter, (byte) 15).run();
    }

    @Override
    public void showChoiceDialog(ConversationModel conversation) {
    }
}
