/*
 * The TV screen that shares the account: it shows the account's avatar and name, and the QR code
 * of its address to scan from another device.
 */
package cx.ring.tv.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cx.ring.application.ApplicationHolder;

import unnamed.ActionDispatcher;
import unnamed.AppSchedulers;
import unnamed.CompositeDisposable;
import unnamed.Defaults;
import unnamed.DeviceAccount;
import unnamed.LayoutState;
import unnamed.Options;
import unnamed.QrCodeFragment;

public class TVShareFragment extends Fragment {
    /**
     * Holds the profile subscription made in onViewCreated; it is emptied in onDestroyView, so
     * each new view subscribes again.
     */
    public final CompositeDisposable disposables = new CompositeDisposable((byte) 0);
    /** The avatar (image) and the name (text) of the shared account. */
    public final LayoutState views = new LayoutState();
    /**
     * Id of the frame holding the QR code. It is kept in saved state under "qr_container_id", so a
     * QR fragment restored by the child fragment manager finds a container with the same id.
     */
    private int codeContainerId = View.NO_ID;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        ImageView avatar = new ImageView(inflater.getContext());
        avatar.setTransitionName("photo");
        TextView name = new TextView(inflater.getContext());
        FrameLayout code = new FrameLayout(inflater.getContext());
        // Read back only when the field is unset, as the fragment instance may outlive its view.
        if (codeContainerId == View.NO_ID && savedInstanceState != null) {
            codeContainerId = savedInstanceState.getInt("qr_container_id", View.NO_ID);
        }
        if (codeContainerId == View.NO_ID) {
            codeContainerId = View.generateViewId();
        }
        code.setId(codeContainerId);
        root.addView(avatar);
        root.addView(name);
        root.addView(code);
        views.image = avatar;
        views.text = name;
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        String uri = ((TVShareActivity) requireActivity()).getAccountUri();
        DeviceAccount account = null;
        // The loop has no break, so the last account whose URI matches wins. A null extra never
        // matches, which leaves account null.
        for (DeviceAccount candidate : ApplicationHolder.instance.mAccountService.getAccounts()) {
            if (candidate.getUri(false).equals(uri)) {
                account = candidate;
            }
        }
        // With no matching account the screen shows empty views: no header and no QR code.
        if (account == null) {
            return;
        }
        DeviceAccount shared = account;
        ActionDispatcher header = new ActionDispatcher(views, this, (byte) 13);
        // Each profile emission rebuilds the avatar and name on the main thread.
        disposables.add(shared.profile.observeOn(AppSchedulers.mainThread()).subscribe(profile ->
                header.apply(Defaults.create(requireContext(), shared, profile, Options.OFFLINE))));
        // Only on first creation; after re-creation the child fragment manager brings back the
        // existing QR fragment.
        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            args.putString("qr_text", uri);
            args.putString("display_text", shared.getDisplayUsername());
            QrCodeFragment code = new QrCodeFragment();
            code.setArguments(args);
            // Child 2 is the code frame, the third view added in onCreateView.
            getChildFragmentManager().beginTransaction().replace(((ViewGroup) view).getChildAt(2).getId(), code).commit();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("qr_container_id", codeContainerId);
    }

    @Override
    public void onDestroyView() {
        // Stops header updates before the views they write to are gone.
        disposables.clear();
        super.onDestroyView();
    }
}
