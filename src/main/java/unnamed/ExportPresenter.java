/*
 * Conversation screen fragment. Its callbacks (insets, picked files, layout passes) are served by
 * helper classes that hold it.
 */
package unnamed;

import android.content.Intent;

import androidx.fragment.app.Fragment;

public class ExportPresenter extends Fragment {
    public static final String TAG = LogUtils.getTag(ExportPresenter.class);
    /** The screen's presenter, a Navigator2; null until injected. */
    public Navigator2 presenter;

    public Navigator2 getPresenter() {
        return presenter;
    }

    /** The last intent the home screen passed on to this screen; null when none. */
    public Intent intent;

    /** Takes an intent the home screen received for the open conversation. */
    public void handleIntent(Intent intent) {
        this.intent = intent;
    }

    /**
     * Sends a picked file that was copied into the app: when the returned source runs, the file
     * goes to the presenter (see DispatchTask3, tag 11).
     */
    public CompletableTask processFile(java.io.File file) {
        return new ErrorObservable(new DispatchTask3(this, file, (byte) 11), (byte) 1);
    }

    /** The screen's background work; cleared when the screen is destroyed. */
    public final CompositeDisposable disposables = new CompositeDisposable((byte) 0);

    /** Runs task; a failure shows a short toast (ErrorToastConsumer). */
    public void addSubscription(CompletableTask task) {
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
        requireView().post(new ConversationCallbacks(this, (byte) 2));
    }

    /**
     * The conversation changed from its details screen (a contact added, deleted, blocked or
     * unblocked, the conversation left, an invitation accepted): the screen is made again, so it
     * shows the conversation as it is now.
     */
    public void onConversationChanged() {
        requireActivity().recreate();
    }
}
