/*
 * Click handler for the device settings screen, with the action chosen by the tag. Tag 0 opens the
 * profile editing dialog, and tag 1 shows the dialog fragment that BackendRunner builds for the
 * account's normalized URI. Any other tag is attached to that dialog's remove button and swaps the
 * avatar for a generated placeholder. Case 0 stores the avatar view and remove button on the
 * fragment, and the remove action then updates them. It therefore only affects a dialog that is
 * open.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import cx.ring.R;
import java.util.regex.Pattern;

public final class AccountActionListener implements View.OnClickListener {
    public final byte type;
    public final DeviceSettingsFragment fragment;
    public final DeviceAccount contact;

    public AccountActionListener(DeviceSettingsFragment deviceSettingsFragment, DeviceAccount contact, byte b) {
        this.type = b;
        this.fragment = deviceSettingsFragment;
        this.contact = contact;
    }

    /**
     * Two-argument form fixed to tag 1.
     */
    public AccountActionListener(DeviceAccount contact, DeviceSettingsFragment deviceSettingsFragment) {
        this.type = (byte) 1;
        this.contact = contact;
        this.fragment = deviceSettingsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            // Inflates the profile dialog. The camera and gallery buttons get ClickAction tags 9
            // and 10, and the remove button gets this class with tag 2.
            case 0:
                final DeviceSettingsFragment settingsFragment = this.fragment;
                final DeviceAccount account = this.contact;
                String logTag = DeviceSettingsFragment.LOG_TAG;
                LayoutInflater inflater = LayoutInflater.from(settingsFragment.getActivity());
                ProfileDialogBinding binding = ProfileDialogBinding.inflate(inflater);
                binding.cameraButton.setOnClickListener(new ProfilePhotoClickListener(settingsFragment, (byte) 9));
                binding.galleryButton.setOnClickListener(new ProfilePhotoClickListener(settingsFragment, (byte) 10));
                FloatingActionButton removeButton = binding.removeButton;
                removeButton.setOnClickListener(new AccountActionListener(settingsFragment, account, (byte) 2));
                settingsFragment.avatarView = binding.avatarImage;
                settingsFragment.fab = removeButton;
                // The account updates and the avatar load are observed on the main thread and collected in
                // one bag. That bag is added to the fragment's disposable bag and also handed to
                // the dismiss action.
                DisposableBag bag = new DisposableBag((byte) 0);
                AccountService accountService = settingsFragment.accountService;
                // Throws if the account service was never injected, before any dialog is built.
                if (accountService == null) {
                    Checks2.throwUninitialized("mAccountService");
                    throw null;
                }
                SubjectObservable accountObservable = accountService.observeAccount(account.accountId);
                ExecutorFactory scheduler = UiSchedulers.mainThread();
                SubjectObservable observedAccount = accountObservable.observeOn(scheduler);
                BindingConsumer consumer = new BindingConsumer(binding, (byte) 19);
                Consumer3 onError = BackendRunner.ON_ERROR;
                bag.add(observedAccount.subscribe(consumer, onError));
                int[] colors = AvatarDrawable.AVATAR_COLORS;
                Context context = inflater.getContext();
                context.getClass();
                bag.add(AvatarFactory.load(context, account).observeOn(scheduler).subscribe(new TaggedDispatcher(binding, (byte) 27), onError));
                settingsFragment.disposables.add(bag);
                AlertDialogBuilder builder = new AlertDialogBuilder(settingsFragment.requireContext());
                builder.setTitle(R.string.account_profile_title);
                ScrollView root = binding.root;
                AlertDialogParams params = builder.params;
                params.view = root;
                builder.setNegativeButton(android.R.string.cancel, new CancelClickListener((byte) 6));
                // OK is handled by DialogClickHandler tag 12 on the fragment; cancel uses
                // CancelClickListener tag 6.
                builder.setPositiveButton(android.R.string.ok, new DialogClickHandler(settingsFragment, (byte) 12));
                params.dismissListener = new DismissAction(bag, settingsFragment, (byte) 2);
                builder.show();
                return;
            case 1:
                final DeviceSettingsFragment deviceSettingsFragment = this.fragment;
                final DeviceAccount contact2 = this.contact;
                String str = DeviceSettingsFragment.LOG_TAG;
                String dialogTag = ConstantsHolder.TAG;
                Integer integer = 2;
                Pattern pattern = ContactAccount.URI_PATTERN;
                // Shown through the parent fragment manager, under ConstantsHolder.TAG.
                BackendRunner.newInstance(3, integer, Normalizer.normalize(contact2.getUri(false))).show(deviceSettingsFragment.getParentFragmentManager(), ConstantsHolder.TAG);
                return;
            // Resets the avatar to a generated placeholder and hides the remove button. The name
            // comes from the profile's display name, or from getDisplayUsername() when that is
            // null or empty. It is trimmed and drawn with offline presence.
            default:
                final DeviceSettingsFragment deviceSettingsFragment2 = this.fragment;
                final DeviceAccount contact3 = this.contact;
                String str2 = DeviceSettingsFragment.LOG_TAG;
                io.reactivex.subjects.BehaviorSubject cacheValue = contact3.profile;
                cacheValue.getClass();
                String a = ((EmptyResults) cacheValue.getValue()).name;
                DeviceSettingsViewModel viewModel = deviceSettingsFragment2.getPresenter();
                DeviceAccount accountValue = viewModel.accountService.getAccount(viewModel.accountId);
                // When the account is not found, nothing changes, and avatarBitmap keeps its
                // value.
                if (accountValue == null) {
                    return;
                }
                String username = accountValue.getUsername();
                FloatingActionButton fab = deviceSettingsFragment2.fab;
                if (fab != null) {
                    fab.setVisibility(8);
                }
                ImageView imageView = deviceSettingsFragment2.avatarView;
                if (imageView != null) {
                    String n = accountValue.getDisplayUsername();
                    if (a == null || a.length() == 0) {
                        a = n;
                    }
                    String charSequence = kotlin.text.StringsKt.trim((CharSequence) a).toString();
                    // The avatar's URI is built from the "jami:" scheme and the account's
                    // username.
                    String uri = new ContactAccount("jami:", username).getRawUriString();
                    Context avatarContext = deviceSettingsFragment2.requireContext();
                    AvatarDrawable avatar = new AvatarDrawable(avatarContext, null, charSequence, uri, true, false);
                    avatar.status = Options.OFFLINE;
                    avatar.fillPaint.setColor(avatar.errorColor);
                    avatar.showBadge = true;
                    imageView.setImageDrawable(avatar);
                }
                // Clears the fragment's avatar bitmap after the placeholder is set.
                deviceSettingsFragment2.avatarBitmap = null;
                return;
        }
    }
}
