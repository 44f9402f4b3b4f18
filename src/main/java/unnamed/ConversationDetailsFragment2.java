/*
 * Shows the details screen for one conversation. It inflates a scrolling layout, checks that every
 * required child view exists, loads the conversation named by the fragment arguments through the
 * injected ConversationManager, and wires click listeners and stream subscriptions onto the views.
 * Injection runs on attach: generatedComponent builds a ComponentManager lazily under a lock, and
 * injectDependencies copies the conversation manager and account service out of it once. Context
 * access goes through a ComponentContextWrapper, and the layout inflater is cloned around a
 * wrapper too. Subscriptions made in onCreateView go into one shared collection, which
 * onDestroyView disposes after dropping the binding.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.google.android.material.materialswitch.MaterialSwitch;
import cx.ring.R;

public final class ConversationDetailsFragment2 extends Fragment implements ComponentHolder {
    /**
     * Built lazily by initContextWrapper the first time it is needed, then reused for the life of
     * the fragment. getContext returns this wrapper and never the raw base context.
     */
    public ComponentContextWrapper contextWrapper;
    /**
     * Volatile so that the double-checked creation in generatedComponent hands a fully built manager to
     * other threads.
     */
    public volatile ComponentManager componentManager;
    /**
     * Stores the result of AppUtils2.isStartupComplete, taken when the wrapper is built. When it
     * is true, getContext keeps returning the wrapper even after the base context is gone.
     */
    public boolean contextAttached = false;
    /**
     * Makes injectDependencies run its body only once, even though both onAttach overloads call
     * it.
     */
    public boolean injected = false;
    /**
     * Assigned in onCreateView from the parsed arguments, after several listeners that capture the
     * same args have been created. It stays null until the first onCreateView.
     */
    public ConversationPath selectedConversation;
    public AccountService accountService;
    /**
     * Holds the view references gathered in onCreateView. It is assigned only after all wiring
     * finishes and is set back to null in onDestroyView.
     */
    public SearchBar2 binding;
    /**
     * Filled by injectDependencies and read through getConversationFacade, which fails when this
     * is still null.
     */
    public ConversationManager conversationFacade;
    /**
     * Monitor used only for the one-time creation of componentManager.
     */
    public final Object lock = new Object();
    /**
     * Collects every subscription made in onCreateView, including the extra contact-list one.
     * onDestroyView disposes this same object.
     */
    public final DisposableContainer disposables = new DisposableContainer((byte) 0);
    public static final int DEFAULT_VALUE;

    static {
        // The result of getTag is thrown away. The only lasting effect of this block is that
        // DEFAULT_VALUE is set.
        LogUtils.getTag(ConversationDetailsFragment2.class);
        DEFAULT_VALUE = 0;
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and startup was not recorded as
        // complete. In every other case the wrapper is built if needed and returned.
        if (super.getContext() == null && !this.contextAttached) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    /**
     * Gives the injected account service. When the field is unset, Logger2.throwUninitialized is
     * called and then throw null runs, so this method never returns null.
     */
    public final AccountService getAccountService() {
        AccountService accountService = this.accountService;
        if (accountService != null) {
            return accountService;
        }
        Logger2.throwUninitialized("mAccountService");
        throw null;
    }

    /**
     * Same pattern as getAccountService: it gives a non-null facade or never returns normally.
     */
    public final ConversationManager getConversationFacade() {
        ConversationManager conversationManager = this.conversationFacade;
        if (conversationManager != null) {
            return conversationManager;
        }
        Logger2.throwUninitialized("mConversationFacade");
        throw null;
    }

    /**
     * Builds the wrapper only on the first call, pairing the current base context with this
     * fragment, and takes the startup flag at the same moment. Later calls change neither field,
     * even if the base context has changed.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new ComponentContextWrapper(context, this);
            this.contextAttached = AppUtils2.isStartupComplete(super.getContext());
        }
    }

    /**
     * Reaches the singleton component by casting the component from generatedComponent to the
     * generated injector type. A component of any other type makes the cast throw
     * ClassCastException.
     */
    public final void injectDependencies() {
        if (!this.injected) {
            // The flag is set before the providers are read. If a provider throws, the fields stay
            // null and a later call does not try again.
            this.injected = true;
            AppComponent component = ((ComponentBuilder) (DetailsFragmentInjector) generatedComponent()).singletonComponent;
            this.conversationFacade = (ConversationManager) component.conversationFacadeProvider.get();
            this.accountService = (AccountService) component.accountServiceProvider.get();
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        // Calls the framework's onAttach, then checks the attach condition, builds the wrapper and
        // injects, in that order.
        super.onAttach(activity);
        ComponentContextWrapper wrapper = this.contextWrapper;
        // The condition holds when no wrapper exists yet, or when the activity that
        // ComponentManager.findActivity finds in the existing wrapper is the same activity now
        // attaching.
        StateCheck.check(wrapper == null || ComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectDependencies();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        // Both attach overloads end with initContextWrapper and then injectDependencies. The guard
        // in each method means repeated attaches do nothing more.
        super.onAttach(context);
        initContextWrapper();
        injectDependencies();
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // getClass() only dereferences the inflater, so a null inflater fails here with
        // NullPointerException before anything is inflated.
        layoutInflater.getClass();
        View inflatedView = layoutInflater.inflate(R.layout.frag_conversation_info, viewGroup, false);
        // Holds the id being checked at each moment. It is set to each next id before that lookup,
        // so when the chain stops, the error names exactly the view that was not found.
        int missingId = R.id.details_option_block;
        TextView optionText = (TextView) ViewBinder.findChildViewById(inflatedView, R.id.details_option_block);
        if (optionText != null) {
            missingId = R.id.details_header_icon;
            // Some lookups only check that the view is present; the view itself is not kept or
            // used afterwards.
            if ((ImageView) ViewBinder.findChildViewById(inflatedView, R.id.details_header_icon) != null) {
                missingId = R.id.details_color_image;
                ImageView avatarImage = (ImageView) ViewBinder.findChildViewById(inflatedView, R.id.details_color_image);
                if (avatarImage != null) {
                    missingId = R.id.details_color_row;
                    ConstraintLayout infoRow = (ConstraintLayout) ViewBinder.findChildViewById(inflatedView, R.id.details_color_row);
                    if (infoRow != null) {
                        missingId = R.id.details_actions;
                        LinearLayout actionsLayout = (LinearLayout) ViewBinder.findChildViewById(inflatedView, R.id.details_actions);
                        if (actionsLayout != null) {
                            missingId = R.id.details_action;
                            TextView actionText = (TextView) ViewBinder.findChildViewById(inflatedView, R.id.details_action);
                            if (actionText != null) {
                                missingId = R.id.details_options;
                                LinearLayout optionsLayout = (LinearLayout) ViewBinder.findChildViewById(inflatedView, R.id.details_options);
                                if (optionsLayout != null) {
                                    missingId = R.id.details_conversation_id;
                                    TextView identifierText = (TextView) ViewBinder.findChildViewById(inflatedView, R.id.details_conversation_id);
                                    if (identifierText != null) {
                                        missingId = R.id.details_conversation_id_label;
                                        // Presence check only, like the other lookups whose result
                                        // is not stored.
                                        if ((TextView) ViewBinder.findChildViewById(inflatedView, R.id.details_conversation_id_label) != null) {
                                            missingId = R.id.details_conversation_id_row;
                                            ConstraintLayout conversationRow = (ConstraintLayout) ViewBinder.findChildViewById(inflatedView, R.id.details_conversation_id_row);
                                            if (conversationRow != null) {
                                                missingId = R.id.details_option_remove;
                                                TextView secondOptionText = (TextView) ViewBinder.findChildViewById(inflatedView, R.id.details_option_remove);
                                                if (secondOptionText != null) {
                                                    missingId = R.id.details_type;
                                                    TextView typeText = (TextView) ViewBinder.findChildViewById(inflatedView, R.id.details_type);
                                                    if (typeText != null) {
                                                        missingId = R.id.details_type_label;
                                                        if ((TextView) ViewBinder.findChildViewById(inflatedView, R.id.details_type_label) != null) {
                                                            missingId = R.id.details_members_count;
                                                            TextView nameText = (TextView) ViewBinder.findChildViewById(inflatedView, R.id.details_members_count);
                                                            if (nameText != null) {
                                                                missingId = R.id.details_members_label;
                                                                if ((TextView) ViewBinder.findChildViewById(inflatedView, R.id.details_members_label) != null) {
                                                                    missingId = R.id.details_members_row;
                                                                    ConstraintLayout conversationActionRow = (ConstraintLayout) ViewBinder.findChildViewById(inflatedView, R.id.details_members_row);
                                                                    if (conversationActionRow != null) {
                                                                        missingId = R.id.details_symbol_text;
                                                                        TextView infoText = (TextView) ViewBinder.findChildViewById(inflatedView, R.id.details_symbol_text);
                                                                        if (infoText != null) {
                                                                            missingId = R.id.details_symbol_row;
                                                                            ConstraintLayout secondInfoRow = (ConstraintLayout) ViewBinder.findChildViewById(inflatedView, R.id.details_symbol_row);
                                                                            if (secondInfoRow != null) {
                                                                                missingId = R.id.details_share_text;
                                                                                TextView detailText = (TextView) ViewBinder.findChildViewById(inflatedView, R.id.details_share_text);
                                                                                if (detailText != null) {
                                                                                    missingId = R.id.details_share_label;
                                                                                    if ((TextView) ViewBinder.findChildViewById(inflatedView, R.id.details_share_label) != null) {
                                                                                        missingId = R.id.details_share_row;
                                                                                        ConstraintLayout optionRow = (ConstraintLayout) ViewBinder.findChildViewById(inflatedView, R.id.details_share_row);
                                                                                        if (optionRow != null) {
                                                                                            missingId = R.id.details_notification_switch;
                                                                                            MaterialSwitch settingSwitch = (MaterialSwitch) ViewBinder.findChildViewById(inflatedView, R.id.details_notification_switch);
                                                                                            if (settingSwitch != null) {
                                                                                                missingId = R.id.details_contact;
                                                                                                LinearLayout contactLayout = (LinearLayout) ViewBinder.findChildViewById(inflatedView, R.id.details_contact);
                                                                                                if (contactLayout != null) {
                                                                                                    missingId = R.id.details_uri_copy;
                                                                                                    ImageView iconImage = (ImageView) ViewBinder.findChildViewById(inflatedView, R.id.details_uri_copy);
                                                                                                    if (iconImage != null) {
                                                                                                        missingId = R.id.details_uri_text;
                                                                                                        TextView labelText = (TextView) ViewBinder.findChildViewById(inflatedView, R.id.details_uri_text);
                                                                                                        if (labelText != null) {
                                                                                                            missingId = R.id.details_username_copy;
                                                                                                            ImageView indicatorImage = (ImageView) ViewBinder.findChildViewById(inflatedView, R.id.details_username_copy);
                                                                                                            if (indicatorImage != null) {
                                                                                                                missingId = R.id.details_username_text;
                                                                                                                TextView valueText = (TextView) ViewBinder.findChildViewById(inflatedView, R.id.details_username_text);
                                                                                                                if (valueText != null) {
                                                                                                                    missingId = R.id.details_username_label;
                                                                                                                    if ((TextView) ViewBinder.findChildViewById(inflatedView, R.id.details_username_label) != null) {
                                                                                                                        missingId = R.id.details_username_row;
                                                                                                                        ConstraintLayout contactRow = (ConstraintLayout) ViewBinder.findChildViewById(inflatedView, R.id.details_username_row);
                                                                                                                        if (contactRow != null) {
                                                                                                                            // Every lookup succeeded. The root must be a
                                                                                                                            // NestedScrollView, or this cast throws
                                                                                                                            // ClassCastException.
                                                                                                                            NestedScrollView scrollView = (NestedScrollView) inflatedView;
                                                                                                                            // Only some of the views found are stored in the
                                                                                                                            // binding. The rest are used just for listeners,
                                                                                                                            // text and visibility inside this method.
                                                                                                                            SearchBar2 newBinding = new SearchBar2();
                                                                                                                            newBinding.avatarImage = avatarImage;
                                                                                                                            newBinding.nameText = nameText;
                                                                                                                            newBinding.infoText = infoText;
                                                                                                                            newBinding.detailText = detailText;
                                                                                                                            newBinding.settingSwitch = settingSwitch;
                                                                                                                            newBinding.iconImage = iconImage;
                                                                                                                            newBinding.labelText = labelText;
                                                                                                                            newBinding.indicatorImage = indicatorImage;
                                                                                                                            newBinding.valueText = valueText;
                                                                                                                            newBinding.contactRow = contactRow;
                                                                                                                            // Parses the fragment's arguments. The getClass()
                                                                                                                            // call that follows makes a null result fail at once
                                                                                                                            // with NullPointerException.
                                                                                                                            ConversationPath args = BaseSetup.getConversationPath(getArguments());
                                                                                                                            args.getClass();
                                                                                                                            // getConversationFacade throws if injection has not
                                                                                                                            // run, so onAttach must have completed before the
                                                                                                                            // view is created.
                                                                                                                            ConversationManager facade = getConversationFacade();
                                                                                                                            String accountId = args.accountId;
                                                                                                                            // Looks up the conversation by its URI and the
                                                                                                                            // account id, and waits for its value. The null
                                                                                                                            // dereference and the cast then require a non-null
                                                                                                                            // ConversationModel.
                                                                                                                            Object conversation = facade.findConversation(args.getConversationUri(), accountId).blockingGet();
                                                                                                                            conversation.getClass();
                                                                                                                            ConversationModel conversationModel = (ConversationModel) conversation;
                                                                                                                            // The text of the conversation URI goes into
                                                                                                                            // identifierText further down.
                                                                                                                            String uriText = conversationModel.uri.toString();
                                                                                                                            // Several rows get listeners of the same class that
                                                                                                                            // differ only in the trailing byte argument, and in
                                                                                                                            // whether they capture args, the model, or both.
                                                                                                                            conversationRow.setOnClickListener(new ViewClickListener(this, args, (byte) 6));
                                                                                                                            contactRow.setOnClickListener(new DetailsRowClickListener(this, (byte) 0));
                                                                                                                            optionRow.setOnClickListener(new DetailsRowClickListener(this, (byte) 1));
                                                                                                                            identifierText.setText(uriText);
                                                                                                                            // Stored here, after the conversation row listener
                                                                                                                            // that captures args has already been created.
                                                                                                                            this.selectedConversation = args;
                                                                                                                            conversationActionRow.setOnClickListener(new ConversationClickListener(conversationModel, this, (byte) 2));
                                                                                                                            infoRow.setOnClickListener(new ConversationArgsClickListener(this, args, conversationModel, (byte) 0));
                                                                                                                            secondInfoRow.setOnClickListener(new ConversationArgsClickListener(this, args, conversationModel, (byte) 1));
                                                                                                                            // The switch listener gets the new binding along
                                                                                                                            // with the fragment, args and model, so it can reach
                                                                                                                            // binding views even though this.binding is not
                                                                                                                            // assigned yet.
                                                                                                                            settingSwitch.setOnClickListener(new SwitchClickListener(newBinding, this, args, conversationModel, (byte) 0));
                                                                                                                            DisposableContainer disposables = this.disposables;
                                                                                                                            // Each of the four update streams is chained through
                                                                                                                            // observeOn with AppSchedulers.mainThread and subscribe with
                                                                                                                            // a consumer bound to newBinding, using
                                                                                                                            // BackendRunner.errorHandler for errors. Each result
                                                                                                                            // is added to disposables, which onDestroyView
                                                                                                                            // disposes.
                                                                                                                            disposables.add(conversationModel.contactsSubject.observeOn(AppSchedulers.mainThread()).subscribe(new BindingConsumer(newBinding, (byte) 1)::accept, BackendRunner.errorHandler));
                                                                                                                            disposables.add(conversationModel.colorUpdates.observeOn(AppSchedulers.mainThread()).subscribe(new BindingFragmentConsumer(newBinding, this, (byte) 1)::accept, BackendRunner.errorHandler));
                                                                                                                            disposables.add(conversationModel.symbolUpdates.observeOn(AppSchedulers.mainThread()).subscribe(new BindingFragmentConsumer(newBinding, this, (byte) 0)::accept, BackendRunner.errorHandler));
                                                                                                                            disposables.add(conversationModel.notificationUpdates.observeOn(AppSchedulers.mainThread()).subscribe(new BindingConsumer(newBinding, (byte) 0)::accept, BackendRunner.errorHandler));
                                                                                                                            // Works out the effective type. When mode is
                                                                                                                            // Request, the requested type held in requestMode
                                                                                                                            // is used instead. Example: a pending request for a
                                                                                                                            // one-to-one conversation yields OneToOne, so it
                                                                                                                            // takes the contact branch below, while a request
                                                                                                                            // for any other type goes to the group branch.
                                                                                                                            ConversationMode requestType = conversationModel.mode.getValue() == ConversationMode.Request ? conversationModel.requestMode : (ConversationMode) conversationModel.mode.getValue();
                                                                                                                            // Group branch: taken for any type other than
                                                                                                                            // OneToOne unless the conversation is legacy. A
                                                                                                                            // legacy conversation always takes the else branch,
                                                                                                                            // whatever its type.
                                                                                                                            if (requestType != ConversationMode.OneToOne && !conversationModel.isLegacy()) {
                                                                                                                                // 8 is View.GONE, so the contact layout and contact
                                                                                                                                // row are removed from the layout, not just made
                                                                                                                                // invisible.
                                                                                                                                contactLayout.setVisibility(8);
                                                                                                                                contactRow.setVisibility(8);
                                                                                                                                // The action label is set here first and replaced
                                                                                                                                // just below for a pending request.
                                                                                                                                actionText.setText(getResources().getString(R.string.details_open_conversation));
                                                                                                                                actionText.setOnClickListener(new ConversationClickListener(conversationModel, this, (byte) 1));
                                                                                                                                // This checks mode.getValue() directly, not requestType, so
                                                                                                                                // it is true only for a conversation that is still a
                                                                                                                                // request.
                                                                                                                                if (conversationModel.mode.getValue() == ConversationMode.Request) {
                                                                                                                                    actionText.setText(getResources().getString(R.string.details_accept));
                                                                                                                                    actionsLayout.setVisibility(8);
                                                                                                                                }
                                                                                                                                // Both option texts are hidden in the group branch,
                                                                                                                                // which is why their click listeners are set only in
                                                                                                                                // the else branch.
                                                                                                                                optionText.setVisibility(8);
                                                                                                                                secondOptionText.setVisibility(8);
                                                                                                                            } else {
                                                                                                                                // This extra contact-list subscription is made only
                                                                                                                                // for one-to-one or legacy conversations. Like the
                                                                                                                                // others, it is added to disposables and is bound to
                                                                                                                                // the new binding, this fragment and the model.
                                                                                                                                disposables.add(new ContactBindingObservable(conversationModel.contactsSubject.map(CollectionMappers.toCollection).filter(CollectionMappers.isNonEmptyCollection).map(CollectionMappers.fromCollection), (byte) 2).observeOn(AppSchedulers.mainThread()).subscribe(new Scope2(newBinding, this, conversationModel, (byte) 16)::accept, BackendRunner.errorHandler));
                                                                                                                                actionText.setOnClickListener(new ConversationClickListener(conversationModel, this, (byte) 3));
                                                                                                                                // The conversation action row that got a listener
                                                                                                                                // earlier is removed in this branch, so that
                                                                                                                                // listener cannot be triggered here.
                                                                                                                                conversationActionRow.setVisibility(8);
                                                                                                                                optionText.setOnClickListener(new ConversationClickListener(conversationModel, this, (byte) 4));
                                                                                                                                secondOptionText.setOnClickListener(new ConversationClickListener(this, conversationModel));
                                                                                                                                // A banned contact hides the action text, the second
                                                                                                                                // option and both layouts, and leaves optionText
                                                                                                                                // with replaced text. The legacy check below still
                                                                                                                                // runs afterwards and can hide optionText too.
                                                                                                                                if (conversationModel.getContact().isBanned()) {
                                                                                                                                    actionText.setVisibility(8);
                                                                                                                                    secondOptionText.setVisibility(8);
                                                                                                                                    optionText.setText(getResources().getString(R.string.details_unblock));
                                                                                                                                    optionsLayout.setVisibility(8);
                                                                                                                                    actionsLayout.setVisibility(8);
                                                                                                                                }
                                                                                                                                // Legacy takes priority over the request check. It
                                                                                                                                // hides both options and both layouts whether or not
                                                                                                                                // the contact is banned. Example: a banned legacy
                                                                                                                                // contact ends with optionText hidden as well,
                                                                                                                                // because this branch runs after the banned block.
                                                                                                                                if (conversationModel.isLegacy()) {
                                                                                                                                    optionText.setVisibility(8);
                                                                                                                                    secondOptionText.setVisibility(8);
                                                                                                                                    actionsLayout.setVisibility(8);
                                                                                                                                    optionsLayout.setVisibility(8);
                                                                                                                                    // The action text shows (0 is View.VISIBLE) only
                                                                                                                                    // when the current account is not SIP. This is the
                                                                                                                                    // only place in the method that needs
                                                                                                                                    // getAccountService.
                                                                                                                                    actionText.setVisibility(!getAccountService().getCurrentAccount().isSip() ? 0 : 8);
                                                                                                                                    actionText.setText(getResources().getString(R.string.tv_action_add_contact));
                                                                                                                                } else if (conversationModel.mode.getValue() == ConversationMode.Request) {
                                                                                                                                    actionText.setText(getResources().getString(R.string.details_accept));
                                                                                                                                    actionsLayout.setVisibility(8);
                                                                                                                                    secondOptionText.setVisibility(8);
                                                                                                                                } else {
                                                                                                                                    // A plain one-to-one conversation that is neither
                                                                                                                                    // legacy nor a request keeps its rows and only gets
                                                                                                                                    // its action label.
                                                                                                                                    actionText.setText(getResources().getString(R.string.details_send_message));
                                                                                                                                }
                                                                                                                            }
                                                                                                                            // Three-way label. Non-swarm conversations get one
                                                                                                                            // string. Swarm conversations get one of two
                                                                                                                            // strings, depending on whether the effective
                                                                                                                            // requestType is OneToOne. Example: a swarm request
                                                                                                                            // for a one-to-one conversation resolves to OneToOne
                                                                                                                            // and picks the first of the two swarm strings.
                                                                                                                            // A request is also declined here (ConversationClickListener kind 5).
                                                                                                                            if (conversationModel.mode.getValue() == ConversationMode.Request) {
                                                                                                                                View decline = inflatedView.findViewById(R.id.details_decline);
                                                                                                                                decline.setVisibility(0);
                                                                                                                                decline.setOnClickListener(new ConversationClickListener(conversationModel, this, (byte) 5));
                                                                                                                            }
                                                                                                                            typeText.setText(conversationModel.isSwarm() ? requestType == ConversationMode.OneToOne ? R.string.details_type_private : R.string.details_type_group : R.string.details_type_legacy);
                                                                                                                            // The binding becomes visible to the rest of the
                                                                                                                            // fragment only after all wiring succeeds. An
                                                                                                                            // exception earlier leaves the old value in place.
                                                                                                                            this.binding = newBinding;
                                                                                                                            scrollView.getClass();
                                                                                                                            return scrollView;
                                                                                                                        }
                                                                                                                        // Reached only when contactRow was not found.
                                                                                                                        // Setting the id again keeps the error pointing at
                                                                                                                        // it.
                                                                                                                        missingId = R.id.details_username_row;
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    // Each else branch reassigns the id it already
                                                                                                                    // holds, so the value at the error is the same
                                                                                                                    // either way.
                                                                                                                    missingId = R.id.details_username_text;
                                                                                                                }
                                                                                                            } else {
                                                                                                                missingId = R.id.details_username_copy;
                                                                                                            }
                                                                                                        } else {
                                                                                                            missingId = R.id.details_uri_text;
                                                                                                        }
                                                                                                    } else {
                                                                                                        missingId = R.id.details_uri_copy;
                                                                                                    }
                                                                                                } else {
                                                                                                    missingId = R.id.details_contact;
                                                                                                }
                                                                                            } else {
                                                                                                missingId = R.id.details_notification_switch;
                                                                                            }
                                                                                        } else {
                                                                                            missingId = R.id.details_share_row;
                                                                                        }
                                                                                    } else {
                                                                                        missingId = R.id.details_share_label;
                                                                                    }
                                                                                } else {
                                                                                    missingId = R.id.details_share_text;
                                                                                }
                                                                            } else {
                                                                                missingId = R.id.details_symbol_row;
                                                                            }
                                                                        } else {
                                                                            missingId = R.id.details_symbol_text;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message turns missingId into its full resource name through the inflated view's
        // resources. The return null after it is reached only if that call returns.
        Preconditions2.throwNullPointer("Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(missingId)));
        return null;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        // The binding is dropped first, then the subscriptions collection is cleared (it stays
        // usable for the next view), and the framework's onDestroyView runs.
        this.binding = null;
        this.disposables.clear();
        super.onDestroyView();
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with ViewModelFactoryHelper.wrapFactory, passing this
        // fragment along.
        return ViewModelFactoryHelper.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the returned inflater get a new ComponentContextWrapper as their
        // context, because cloneInContext binds the copy to that context.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }
}
