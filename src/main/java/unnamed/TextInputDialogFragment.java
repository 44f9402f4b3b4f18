/*
 * A dialog fragment that collects a text value, validates it and passes it to a
 * DeviceSettingsFragment presenter for its current device. onCreateDialog inflates the layout,
 * adds a character filter, a text watcher and an editor action listener, and builds an alert with
 * OK and Cancel buttons. Between onStart and onStop, searchTextSubject is debounced on a
 * background scheduler and observed on the main thread. Injection runs once from onAttach through
 * a lazily built ComponentManager, and both the context and the layout inflater are wrapped in a
 * ComponentContextWrapper.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import cx.ring.R;
import java.util.concurrent.TimeUnit;

public final class TextInputDialogFragment extends DialogHost implements ComponentHolder {

	public AccountService injectedDependencies;
	/**
	 * Set in onCreateDialog with the root layout, the edit text as payload and the input layout as
	 * extra. It is null until the dialog is built, and submitInput checks for that.
	 */
	public TaskHolder dialogBinding;
	/**
	 * When this is null, submitInput validates the text but passes it nowhere and returns false.
	 */
	public DeviceSettingsFragment presenter;
	/**
	 * Non-null only between onStart and onStop.
	 */
	public Disposable2 subscription;
	public ComponentContextWrapper componentContext;
	public final MulticastSubject searchTextSubject;
	public boolean injected;
	/**
	 * Set when the wrapper is first built. It lets getContext return the wrapper even after the
	 * host context is gone.
	 */
	public boolean usesParentContext;
	/**
	 * Volatile, and written only under componentLock, so threads see a fully built manager.
	 */
	public volatile ComponentManager componentManager;
	public final Object componentLock;

	public TextInputDialogFragment() {

		super();
		usesParentContext = false;
		componentLock = new Object();
		injected = false;
		searchTextSubject = new MulticastSubject();
	}


	//Subscribes to debounced text input
	@Override
	public final void onStart() {

		// Falls back to an empty string when the arguments or the account id are missing, so the
		// callback always receives a non-null id.
		String accountId = "";
		BaseBundle bBundle = getArguments();
		if(bBundle != null) {
			String s = bBundle.getString(AccountFragment.ACCOUNT_ID_KEY);
			if(s != null) {
				accountId = s;
			}
		}

		SubjectObservable subjobservable = this.searchTextSubject;
		subjobservable.getClass();
		Scheduler2 scheduler = DeviceSchedulers.background;
		// The 350 ms debounce runs on DeviceSchedulers.background before ImageSavedCallback is
		// applied to the resulting stream.
		DelayedSubscribeTask delayedSubTask = subjobservable.debounce(350L, TimeUnit.MILLISECONDS, scheduler);
		ImageSavedCallback callback = new ImageSavedCallback(this, accountId, (byte) 7, false);
		// Results are observed on the main thread and delivered to DispatchingCallback; errors go
		// to BackendRunner.errorConsumer. The handle is kept so that onStop can dispose it.
		this.subscription = new SearchObservable(delayedSubTask, callback, (byte) 1).observeOn(UiSchedulers.mainThread()).subscribe(new DispatchingCallback(this, (byte) 10), BackendRunner.ON_ERROR);
		super.onStart();
	}


	//Disposes the input subscription
	@Override
	public final void onStop() {

		super.onStop();
		Disposable2 subscriptionhandle = this.subscription;
		if(subscriptionhandle != null) {
			subscriptionhandle.dispose();
		}

		// Cleared after disposal so that a later onStart begins with no stale handle.
		this.subscription = null;
	}

	//Returns the wrapped component context
	@Override
	public final Context getContext() {

		// Returns null only when the host has no context and the parent-context flag is off.
		// Otherwise the wrapper is built on demand and returned.
		if(super.getContext() == null && !this.usesParentContext) {
			return null;
		}

		this.initComponentContext();
		return this.componentContext;
	}


	//Builds the dialog and its view
	@Override
	public final Dialog onCreateDialog(Bundle bundle) {

		View dialogView = this.getLayoutInflater().inflate(R.layout.dialog_register_name, null, false);

		// i holds the id currently being looked up, so the failure message at the end names
		// whichever required view was missing first.
		int i = R.id.register_name_input;

		TextInputEditText textInputEditText = (TextInputEditText) ViewBinder.findChildViewById(dialogView, R.id.register_name_input);

		if(textInputEditText != null) {

			i = R.id.register_name_layout;
			TextInputLayout textInputLayout = (TextInputLayout) ViewBinder.findChildViewById(dialogView, R.id.register_name_layout);

			if(textInputLayout != null) {

				LinearLayout linearLayout = (LinearLayout) dialogView;
				TaskHolder dialogbinding = new TaskHolder(linearLayout, textInputEditText, textInputLayout, (byte) 15);

				this.dialogBinding = dialogbinding;
				linearLayout.getClass();

				textInputEditText.setFilters(new InputFilter[]{new NameCharsFilter()});
				textInputEditText.addTextChangedListener(new InputTextWatcher(this, dialogbinding));
				textInputEditText.setOnEditorActionListener(new ImeActionListener(this, (byte) 8));

				// Only when a dialog already exists is its controller given the layout and its
				// window given soft input mode 4.
				androidx.appcompat.app.AlertDialog appcompatdialogbase = (androidx.appcompat.app.AlertDialog) getDialog();

				if(appcompatdialogbase != null) {

					appcompatdialogbase.setView(linearLayout);
					Window window = appcompatdialogbase.getWindow();
					window.getClass();
					window.setSoftInputMode(4);
				}

				AlertDialogBuilder alertdialogbuilder = new AlertDialogBuilder(requireContext());
				alertdialogbuilder.params.view = linearLayout;
				alertdialogbuilder.setTitle(R.string.register_name_title);
				alertdialogbuilder.setMessage(R.string.register_name_message);
				// The positive button gets no click listener here, while the negative button gets
				// DialogClickHandler.
				alertdialogbuilder.setPositiveButton(android.R.string.ok, null);
				alertdialogbuilder.setNegativeButton(android.R.string.cancel, new DialogClickHandler(this, (byte) 15));

				Dialog dialog = alertdialogbuilder.create();

				dialog.setOnShowListener(new DialogShowListener(this, (byte) 3));

				return dialog;
			}
		}

		// Reached only when a required view is missing; getResourceName turns the id held in i
		// into readable text.
		Preconditions2.throwNullPointer("Missing required view with ID: " + dialogView.getResources().getResourceName(i));
		return null;
	}

	/**
	 * Builds the wrapper only once. Both getContext and the onAttach overloads call this, and
	 * calls after the first do nothing.
	 */
	public final void initComponentContext() {
		if(this.componentContext == null) {
			Context context = super.getContext();
			this.componentContext = new ComponentContextWrapper(context, this);
			this.usesParentContext = AppUtils2.isStartupComplete(super.getContext());
		}
	}

	//Injects dependencies
	public final void ensureInjected() {
		// The flag is set before the dependencies are fetched, so repeated onAttach calls inject
		// only once.
		if(!this.injected) {
			this.injected = true;
			AppComponent componentbuilder = ((ComponentBuilder) (TextInputDialogInjector) this.generatedComponent()).singletonComponent;
			this.injectedDependencies = (AccountService) componentbuilder.accountServiceProvider.get();
		}
	}

	/**
	 * Returns true when validation passes and both binding and presenter exist, even if the
	 * presenter has no current device. Returns false when validation fails or when either the
	 * binding or the presenter is null.
	 */
	public final boolean submitInput() {
		TaskHolder dialogbinding = this.dialogBinding;
		DeviceSettingsFragment presenter = this.presenter;

		//Validates that the entered text is present
		if(dialogbinding != null) {

			TextInputEditText textInputEditText = (TextInputEditText) dialogbinding.payload;
			TextInputLayout accountSettingsLayout = (TextInputLayout) dialogbinding.extra;

			//Sets an error on the input layout if the text is missing or empty
			if(textInputEditText.getText() == null) {

				accountSettingsLayout.setErrorEnabled(true);
				accountSettingsLayout.setError(getString(R.string.register_name_empty));

				return false;
			}

			CharSequence textInputText = textInputEditText.getText();
			textInputText.getClass();

			if(textInputText.length() == 0) {

				accountSettingsLayout.setErrorEnabled(true);
				accountSettingsLayout.setError(getString(R.string.register_name_empty));

				return false;
			}

			TaskHolder dialogbinding2 = this.dialogBinding;
			dialogbinding2.getClass();

			//An error already shown blocks submission; otherwise the error is cleared
			if(((TextInputLayout) dialogbinding2.extra).getError() != null) {
				textInputEditText.requestFocus();
				return false;
			}

			accountSettingsLayout.setErrorEnabled(false);
			accountSettingsLayout.setError((CharSequence) null);
		}

		if(presenter != null && dialogbinding != null) {

			//Passes the entered text to the presenter for the current device

			Editable curText0;
			curText0 = ((TextInputEditText) dialogbinding.payload).getText();
			curText0.getClass();

			String curTextString = curText0.toString();
			curTextString.getClass();

			DeviceAccount device = presenter.currentDevice;

			if(device != null) {
				// The confirmation uses the same string resource as the dialog title, and
				// PresenterAction carries the text exactly as typed.
				DialogHelper.confirmAction(presenter, device, presenter.getText(R.string.register_name_title), new PresenterAction(presenter, curTextString, (byte) 0));
			} else {
				return true;
			}

			return true;
		}

		return false;
	}

	//Lazily creates the component manager under a lock
	@Override
	public final Object generatedComponent() {

		// Double-checked: once the manager is set, the volatile read skips the lock. The second
		// check inside the lock stops two threads from both building a manager.
		if(componentManager == null) {

			Object object = this.componentLock;

			synchronized(object) {
				if(componentManager == null) {
					componentManager = new ComponentManager(this);
				}
			}
		}

		return componentManager.generatedComponent();
	}

	@Override
	public final void onAttach(Activity activity) {

		super.onAttach(activity);

		ComponentContextWrapper compcontextwrapper = this.componentContext;

		// If a wrapper already exists, it must belong to this same activity. A different activity
		// fails the check with the given message.
		Checks.checkState(compcontextwrapper == null || activity == ComponentManager.findActivity(compcontextwrapper), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		this.initComponentContext();
		this.ensureInjected();
	}

	@Override
	public final void onAttach(Context context) {

		super.onAttach(context);
		this.initComponentContext();
		this.ensureInjected();
	}

	//Wraps the default view model factory
	@Override
	public final ViewModelFactory getDefaultViewModelProviderFactory() {
		return ViewModelFactoryHelper.wrapFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle bundle) {

		LayoutInflater layoutinflater = super.onGetLayoutInflater(bundle);
		// Each call makes a new wrapper around the inflater, so views inflated through it get the
		// component-aware context.
		Context componentcontext = new ComponentContextWrapper(layoutinflater, this);

		return layoutinflater.cloneInContext(componentcontext);
	}
}
