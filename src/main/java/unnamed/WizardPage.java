/*
 * A page of the account wizard (WizardPagerAdapter), by its "page" argument: 0 - the start (make
 * an account, link this device, or import an existing account: ImportViewModel); 1 - the new account (FragAccRingCreateBinding): a username
 * checked as it is typed (Repository, ModeSwitchingAdapter kind 18, TaggedDispatcher kind 25) and
 * an optional password, or for an archive to import (FragAccRingLinkBinding) its password; 2 - the
 * profile name, after which the wizard makes the account.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import cx.ring.R;
import cx.ring.account.AccountWizardActivity;
import cx.ring.databinding.FragAccRingCreateBinding;
import cx.ring.databinding.FragAccRingLinkBinding;
import cx.ring.linkdevice.view.LinkDeviceImportSideActivity;
import cx.ring.views.WizardViewPager;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

/**
 * One fragment class serves all three wizard steps and picks its layout from the "page" argument.
 * It is also the view that the username presenter reports to. Only page 1 without an archive
 * attaches it.
 */
public final class WizardPage extends Fragment implements UsernameView {
    /** The username step's presenter; its view is this page while it shows. */
    public final Repository usernameCheck = new Repository();
    /**
     * Set only when page 1 builds the create-account layout, and cleared again in onDestroyView.
     * While it is null, setState does nothing.
     */
    public FragAccRingCreateBinding createBinding;
    /**
     * The subscription of the latest username check. It is disposed before each new check and when
     * the view goes, so an older answer cannot overwrite a newer one.
     */
    public Disposable pendingCheck;
    /** Links this device (LinkDeviceImportSideActivity); once linked, the wizard ends. */
    public final ActivityResultLauncher<Intent> linkLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                // Only RESULT_OK ends the wizard. A cancelled or backed-out link leaves the user
                // on the start page.
                if (result.getResultCode() == android.app.Activity.RESULT_OK) {
                    wizard().completeWizard();
                }
            });

    /**
     * The page number travels in the arguments, so a fragment that the pager's fragment manager
     * recreates builds the same step.
     */
    public static WizardPage of(int page) {
        WizardPage fragment = new WizardPage();
        Bundle args = new Bundle();
        args.putInt("page", page);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The host must be an AccountWizardActivity, or this cast throws.
     */
    public AccountWizardActivity wizard() {
        return (AccountWizardActivity) requireActivity();
    }

    /** Shows the wizard's next page. */
    public void next() {
        // The parent must be the WizardFragment, whose binding's extra holds the pager. From page
        // 1, for example, this selects page 2.
        TaskHolder pager = ((WizardFragment) requireParentFragment()).binding;
        ((WizardViewPager) pager.extra).setCurrentItem(((WizardViewPager) pager.extra).getCurrentItem() + 1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Any value other than 0 or 1 falls to the profile layout, which the adapter uses for page
        // 2.
        switch (requireArguments().getInt("page")) {
            case 0: {
                View root = inflater.inflate(R.layout.frag_wizard_welcome, container, false);
                root.findViewById(R.id.wizard_create).setOnClickListener(v -> next());
                root.findViewById(R.id.wizard_link).setOnClickListener(v ->
                        linkLauncher.launch(new Intent(requireContext(), LinkDeviceImportSideActivity.class)));
                // The import screen replaces the whole activity content and goes on the back
                // stack, so back returns to this wizard.
                root.findViewById(R.id.wizard_import).setOnClickListener(v -> requireActivity().getSupportFragmentManager().beginTransaction()
                        .replace(android.R.id.content, new ImportViewModel()).addToBackStack(ImportViewModel.LOG_TAG).commit());
                // An archive to import skips the start: its page asks for the archive's password.
                if (wizard().archivePath != null) {
                    // This runs after the view is attached. It jumps only if the fragment is still
                    // added and the pager is still on the first page, so a start page rebuilt
                    // after the user moved on does not push them forward again.
                    root.post(() -> {
                        if (isAdded() && ((WizardViewPager) ((WizardFragment) requireParentFragment()).binding.extra).getCurrentItem() == 0) {
                            next();
                        }
                    });
                }
                return root;
            }
            case 1: {
                // For an archive, this page only asks for the archive's password. The PIN fields
                // of the link layout are hidden.
                if (wizard().archivePath != null) {
                    FragAccRingLinkBinding link = FragAccRingLinkBinding.inflate(inflater, container, false);
                    link.pinBox.setVisibility(View.GONE);
                    link.pinHelpMessage.setVisibility(View.GONE);
                    link.linkButton.setOnClickListener(v -> {
                        wizard().password = link.ringExistingPassword.getText().toString();
                        next();
                    });
                    return link.getRoot();
                }
                // Kept in a field so that checkUsername and setState can reach these views after
                // onCreateView returns.
                FragAccRingCreateBinding binding = createBinding = FragAccRingCreateBinding.inflate(inflater, container, false);
                // The presenter gets its service before attach makes this page its view.
                usernameCheck.service = wizard().presenter.repository;
                usernameCheck.attach(this);
                // Registered before setChecked below, so a change of the switch there already goes
                // through this listener. With the switch off, the state is AVAILABLE whatever was
                // typed. With it on, the state is AVAILABLE only if the presenter's last check was
                // valid, and otherwise RESET.
                binding.switchRingUsername.setOnCheckedChangeListener((button, checked) -> {
                    binding.ringUsernameBox.setVisibility(checked ? View.VISIBLE : View.GONE);
                    setState(checked ? (usernameCheck.valid ? UsernameState.AVAILABLE : UsernameState.RESET) : UsernameState.AVAILABLE);
                });
                binding.switchRingUsername.setChecked(true);
                binding.ringPasswordSwitch.setOnCheckedChangeListener((button, checked) ->
                        binding.ringPasswordBox.setVisibility(checked ? View.VISIBLE : View.GONE));
                // Only afterTextChanged acts. Every edit starts a new check of the whole text.
                binding.ringUsername.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        checkUsername(s.toString());
                    }
                });
                binding.createAccount.setOnClickListener(v -> {
                    // With the password switch off, both sides are empty and the check passes.
                    // With it on, "abc" against "abd" shows the error and stays on this page.
                    String password = binding.ringPasswordSwitch.isChecked() ? binding.ringPassword.getText().toString() : "";
                    if (!password.equals(binding.ringPasswordSwitch.isChecked() ? binding.ringPasswordRepeat.getText().toString() : "")) {
                        binding.ringPasswordRepeatTxtBox.setError(getString(R.string.wizard_passwords_differ));
                        return;
                    }
                    // Clears an error left by an earlier mismatch.
                    binding.ringPasswordRepeatTxtBox.setError(null);
                    // Null when the username switch is off. The activity keeps these values for
                    // createAccount.
                    wizard().username = binding.switchRingUsername.isChecked() ? binding.ringUsername.getText().toString() : null;
                    wizard().password = password;
                    next();
                });
                return binding.getRoot();
            }
            default: {
                View root = inflater.inflate(R.layout.frag_wizard_profile, container, false);
                TextView name = root.findViewById(R.id.profile_name);
                // profileName is stored before createAccount runs, so the account is made with it.
                root.findViewById(R.id.profile_done).setOnClickListener(v -> {
                    wizard().profileName = name.getText().toString();
                    wizard().createAccount();
                });
                return root;
            }
        }
    }

    /** Asks whether name can be registered; the answer comes to setState through TaggedDispatcher kind 25. */
    public void checkUsername(String name) {
        if (pendingCheck != null) {
            pendingCheck.dispose();
        }
        // The spinner stays visible until an answer reaches setState, which hides it.
        createBinding.ringUsernameAvailabilitySpinner.setVisibility(View.VISIBLE);
        // FOUND maps to TAKEN, INVALID to INVALID, and any other state to AVAILABLE. observeOn
        // moves the answer to the main thread before it touches views. Typing "al" then "ali"
        // disposes the "al" check, so only the "ali" answer arrives.
        pendingCheck = ((Single<RegisteredName>) new ModeSwitchingAdapter(usernameCheck, (byte) 18).applyMapping(name))
                .map(found -> new UsernameChange(name, found.state == RegisteredName.FOUND ? UsernameStatus.TAKEN
                        : found.state == RegisteredName.INVALID ? UsernameStatus.INVALID : UsernameStatus.AVAILABLE))
                .observeOn(AppSchedulers.mainThread())
                .subscribe(new TaggedDispatcher(usernameCheck, (byte) 25));
    }

    @Override
    public void setState(UsernameState state) {
        FragAccRingCreateBinding binding = createBinding;
        // There is no create layout on the archive variant or after the view is destroyed.
        if (binding == null) {
            return;
        }
        binding.ringUsernameAvailabilitySpinner.setVisibility(View.GONE);
        binding.ringUsernameAvailabilityImageView.setVisibility(state == UsernameState.AVAILABLE ? View.VISIBLE : View.GONE);
        // Only the taken and invalid states show an error; every other state clears it.
        binding.ringUsernameTxtBox.setError(state == UsernameState.ERROR_USERNAME_TAKEN ? getString(R.string.username_already_taken)
                : state == UsernameState.ERROR_USERNAME_INVALID ? getString(R.string.invalid_username) : null);
        // The create button follows the state's own enabled flag.
        binding.createAccount.setEnabled(state.enabled);
    }

    @Override
    public void onDestroyView() {
        // Disposing the pending check and nulling the binding keep any late answer away from
        // destroyed views. Detaching ends the presenter's hold on this page.
        if (pendingCheck != null) {
            pendingCheck.dispose();
        }
        usernameCheck.detach();
        createBinding = null;
        super.onDestroyView();
    }
}
