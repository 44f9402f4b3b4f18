/*
 * The account's profile as a guided step (the TV home's profile card opens it as AccountStepFragment):
 * its guidance shows the account's name and avatar (binding.nameView, binding.avatarView), its rows
 * the name (row id 1) and the two ways to a new photo, the camera (CustomCameraActivity, through
 * CameraPermissionPresenter.openCamera) and the device's images (mediaLauncher). The presenter
 * follows the account and fills the name row and the guidance (ModeSwitchingAdapter kind 10); a
 * photo becomes the account's avatar. adapter is the list of TypedActionHandler kind 20.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.leanback.app.GuidedStepSupportFragment;
import androidx.leanback.widget.GuidanceStylist;
import androidx.leanback.widget.GuidedAction;

import net.valdedor.daemon.JamiService;

import java.util.ArrayList;
import java.util.List;

import cx.ring.R;
import cx.ring.application.ApplicationHolder;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public class AccountDetailsFragment extends GuidedStepSupportFragment {
    public static final String TAG = LogUtils.getTag(AccountDetailsFragment.class);
    /** The rows' ids: the name, a photo from the camera, a photo from the device's images. */
    public static final long ROW_NAME = 1;
    public static final long ROW_CAMERA = 2;
    public static final long ROW_GALLERY = 3;
    /** The presenter: a CameraPermissionPresenter on this screen. */
    public Object presenter;
    public AccountDetailsBinding binding;
    public DetailsAdapter adapter;
    /** The screen's rows, one for each action, in the same order. */
    public final ArrayList<ContactRow> rows = new ArrayList<>();
    /** Size in pixels the account avatar is drawn at. */
    public int avatarSize;
    /** Asks for a runtime permission (the camera's, before taking a profile photo): granted, the camera opens. */
    public ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), granted -> {
                if (granted) {
                    ((CameraPermissionPresenter) presenter).openCamera();
                }
            });
    /** Lets the user pick a profile photo from the device's images. */
    public ActivityResultLauncher<PickVisualMediaRequest> mediaLauncher = registerForActivityResult(
            new ActivityResultContracts.PickVisualMedia(), uri -> {
                if (uri != null) {
                    savePhoto(uri);
                }
            });

    public Object getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ApplicationHolder app = ApplicationHolder.instance;
        presenter = new CameraPermissionPresenter(app.mAccountService,
                (ConversationFileCache) app.component.deviceRuntimeServiceProvider.get(), app.mHardwareService,
                UiSchedulers.mainThread());
        avatarSize = getResources().getDimensionPixelSize(R.dimen.tv_card_size);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int onProvideTheme() {
        return androidx.leanback.R.style.Theme_Leanback_GuidedStep;
    }

    @Override
    public GuidanceStylist.Guidance onCreateGuidance(Bundle savedInstanceState) {
        return new GuidanceStylist.Guidance(getString(R.string.account_profile_title), null, null, null);
    }

    @Override
    public void onCreateActions(List<GuidedAction> actions, Bundle savedInstanceState) {
        rows.clear();
        rows.add(new ContactRow(ROW_NAME, "", getString(R.string.account_display_name_empty)));
        rows.add(new ContactRow(ROW_CAMERA, null, getString(R.string.account_photo_camera)));
        rows.add(new ContactRow(ROW_GALLERY, null, getString(R.string.account_photo_gallery)));
        for (ContactRow row : rows) {
            actions.add(new GuidedAction.Builder(requireContext()).id(row.id).title(row.label).build());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = new AccountDetailsBinding(view, getGuidedActionsStylist().getActionsGridView(), null);
        binding.nameView = getGuidanceStylist().getTitleView();
        binding.avatarView = getGuidanceStylist().getIconView();
        binding.avatarView.setVisibility(View.VISIBLE);
        CameraPermissionPresenter camera = (CameraPermissionPresenter) presenter;
        camera.setReference(this);
        // The account is published again so that the presenter, which follows its updates, shows it now.
        DeviceAccount account = camera.repository.getCurrentAccount();
        if (account != null) {
            camera.repository.accountUpdates.onNext(account);
        }
    }

    /** Shows row position again in its action, after the row changed. */
    public void notifyRowChanged(int position) {
        ContactRow row = rows.get(position);
        GuidedAction action = getActions().get(position);
        action.setTitle(row.label);
        action.setDescription(row.description);
        notifyActionChanged(position);
    }

    @Override
    public void onGuidedActionClicked(GuidedAction action) {
        if (action.getId() == ROW_CAMERA) {
            ((CameraPermissionPresenter) presenter).openCamera();
        } else if (action.getId() == ROW_GALLERY) {
            ((CameraPermissionPresenter) presenter).sendCameraRequest();
        }
    }

    /** The camera's picture (request 1 of CameraPermissionPresenter.openCamera). */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            savePhoto(data.getData());
        }
    }

    /**
     * Makes the image at uri the current account's avatar, with its name; when the image can't be
     * read, the name alone is saved (MultiTypeHolder kind 5) and the avatar stays.
     */
    public void savePhoto(Uri uri) {
        AccountService service = ((CameraPermissionPresenter) presenter).repository;
        DeviceAccount account = service.getCurrentAccount();
        if (account == null) {
            return;
        }
        String name = rows.get(0).value;
        Single.fromCallable(new ImageUriLoader(requireContext(), uri, (byte) 1))
                .map(Mapper2.INSTANCE::apply)
                .subscribeOn(Schedulers.from(service.executor))
                .subscribe(avatar -> JamiService.updateProfile(account.accountId, name, (String) avatar, "PNG", "", 0),
                        new MultiTypeHolder(name, this, (byte) 5)::accept);
    }

    @Override
    public void onDestroy() {
        ((CameraPermissionPresenter) presenter).releaseReference();
        super.onDestroy();
    }
}
