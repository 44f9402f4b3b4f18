/*
 * Routes callbacks from many unrelated callers through one class. Each instance gets a kind byte
 * from its constructor and a target object, and apply, accept, onError and onNext switch on that
 * kind to decide what to cast the target and the argument to. The kind and the target type must
 * therefore be paired correctly when the instance is built, or the callback fails with a
 * ClassCastException when it fires. The apply branches combine pairs, observe presets and
 * post-process captured images, where JPEG buffers go through applyJpegQuirk and other frames
 * through yuvToJpegResult. The accept branches drive UI and state updates, while checkEmpty,
 * inflate, dispatchResult, setFutureResult and unregister act without consulting the kind.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Build;
import android.util.Log;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputEditText;

import cx.ring.R;
import cx.ring.account.ImportArchiveReceiverActivity;
import cx.ring.tv.main.HomeActivity;
import cx.ring.views.SwitchButton;
import cx.ring.views.TwoButtonEditText;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final
class TaggedDispatcher implements Consumer3, Consumer2, ValueReceiver, OnErrorListener, FutureResultSetter, io.reactivex.functions.Consumer {
    /**
     * Set once by the constructor and read by every switch below. Values with no matching case
     * fall into each method's default branch, so a stray value silently gets default behaviour
     * instead of an error.
     */
    public final byte kind;
    /**
     * The object the selected branch casts and acts on, so its required type depends on kind: a
     * ModeHolder for 14, a PluginListFragment for 1, a DeviceSettingsViewModel for the accept
     * default. Nothing shown reassigns it after construction.
     */
    public Object target;

    /**
     * Builds the kind 14 dispatcher whose accept branch reads the ModeHolder's mode and label to
     * publish a preset order.
     */
    public
    TaggedDispatcher(final Presenter presenter, final ModeHolder modeHolder) {
        this.kind = 14;
        this.target = modeHolder;
    }

    /**
     * General constructor. The caller must pick a kind whose branches expect this target's type,
     * because nothing here checks the pairing.
     */
    public
    TaggedDispatcher(final Object target, final byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 3 with the content layout as target.
     */
    public
    TaggedDispatcher(final FrameLayout layout, final LinearLayout content, final RecyclerView list) {
        this.kind = 3;
        this.target = content;
    }

    /**
     * Kind 4 with the card as target.
     */
    public
    TaggedDispatcher(final CardView card, final Button positiveButton, final Button negativeButton) {
        this.kind = 4;
        this.target = card;
    }

    /**
     * Kind 5 leaves target null.
     */
    public
    TaggedDispatcher() {
        this.kind = 5;
    }

    /**
     * Kind 19 wraps the quirks in a ModeSwitchingAdapter, which is the type applyJpegQuirk casts
     * target to when apply takes its image branch.
     */
    public
    TaggedDispatcher(final FeatureList quirks) {
        this.kind = 19;
        this.target = new ModeSwitchingAdapter(quirks);
    }

    /**
     * Asserts the list has no elements. An empty list returns normally. Otherwise the iterator,
     * already positioned at the first element, is handed to IteratorErrors.unexpectedElement and
     * whatever that returns is thrown. A null list fails on iterator().
     */
    public static
    void checkEmpty(final List list) {
        final Iterator iterator = list.iterator();
        if (iterator.hasNext()) {
            throw IteratorErrors.unexpectedElement(iterator);
        }
    }

    /**
     * Inflates the layout with no parent and wraps its root, which is cast to ProgressBar, as a
     * kind 24 dispatcher.
     */
    public static
    TaggedDispatcher inflate(final LayoutInflater inflater) {
        final View view = inflater.inflate(R.layout.loading_progress, null, false);
        if (view != null) {
            final ProgressBar bar = (ProgressBar) view;
            return new TaggedDispatcher(bar, (byte) 24);
        }
        // A null root is reported through Preconditions2. The null return below is reached only if
        // that call returns instead of throwing.
        Preconditions2.throwNullPointer("rootView");
        return null;
    }

    /**
     * Completes a PendingRequest on the ResultSink target, whatever the kind. The cancellation
     * flag is read first, so a cancelled request only ever reaches onCancelled and never
     * onCompleted.
     */
    public
    void dispatchResult(final Object result) {
        final CancellableRequest request = (CancellableRequest) result;
        final boolean cancelled = request.cancellation.isRequested();
        final ResultSink sink = (ResultSink) this.target;
        if (cancelled) {
            sink.onCancelled(request, true, true);
            return;
        }
        sink.onCompleted(request, true);
    }

    /**
     * Transforms one value according to kind. Kinds 6 and 13 have their own branches, and every
     * other kind post-processes a captured image.
     */
    @Override
    public
    Object apply(final Object o) {
        // Every throwable from the branches, checked ones included, is rethrown unchanged through
        // sneakyThrow, so callers see the original exception type instead of a wrapper.
        try {
            switch (this.kind) {
                // Kind 6 unpacks exactly two elements into the PairCombiner target. For example,
                // an array of length 3 reports 3 with the message and apply returns null.
                case 6: {
                    final Object[] items = (Object[]) o;
                    if (items.length == 2) {
                        return ((PairCombiner) this.target).apply(items[0], items[1]);
                    }
                    Logger2.reportMismatch(items.length, "Array of size 2 expected but got ");
                    return null;
                }
                // Kind 13 needs the argument to be a ConfigWrapper, because of the cast. It builds
                // an observable over the presets' source on the presenter's scheduler, with a kind
                // 26 TaskHolder that keeps both the presenter and the presets.
                case 13: {
                    final ConfigSource source = (ConfigSource) o;
                    final ConfigPresets presets = ((ConfigWrapper) source).presets;
                    final PresetSource presetSource = presets.source;
                    final ConfigurablePresenter presenter = (ConfigurablePresenter) this.target;
                    return SubjectObservable.wrap(presetSource, presenter.scheduler, new TaskHolder(presenter, presets, (byte) 26, false));
                }
                // The image branch reads the frame's format. Only formats 256 and 4101 touch the
                // target, through applyJpegQuirk, while 35 is handled by the static
                // yuvToJpegResult.
                default: {
                    final CaptureRequest captureRequest = (CaptureRequest) o;
                    final ImageFrame frame = captureRequest.frame;
                    // The finally closes the source image on every path, including the
                    // IllegalArgumentException for an unknown format. Both helpers return new
                    // frames built from byte arrays, so nothing returned depends on the closed
                    // image.
                    try {
                        final int format = frame.format;
                        switch (format) {
                            case 256:
                            case 4101: {
                                return this.applyJpegQuirk(captureRequest, format);
                            }
                            case 35: {
                                return yuvToJpegResult(captureRequest);
                            }
                            default: {
                                throw new IllegalArgumentException("Unexpected format: " + format);
                            }
                        }
                    } finally {
                        ((Closeable2) frame.image).close();
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Kind 8 forwards the error to the wrapped Observer. Every other kind ignores the error itself
     * and closes the ResourceHolder target.
     */
    @Override
    public
    void onError(final Throwable error) {
        switch (this.kind) {
            case 8: {
                ((Observer) this.target).onError(error);
                return;
            }
            default: {
                ((Closeable2) this.target).close();
                return;
            }
        }
    }

    /**
     * Consumes one value according to kind. Each case casts both the argument and the target to
     * the types it expects, and unlisted kinds fall into the device-settings default.
     */
    @Override
    public
    void accept(final Object o) {
        switch (this.kind) {
            // Kind 0 hands the file's absolute path to the import handler target.
            case 0: {
                final File file = (File) o;
                final ImportHandler handler = (ImportHandler) this.target;
                handler.importFrom(file.getAbsolutePath());
                return;
            }
            // Kind 1 splits the received path on a regex, enables the matching plugins, reloads
            // the list into the adapter and tells the user.
            case 1: {
                final String path = (String) o;
                // The pattern is a regex, so its dot matches any character. The loop below splits
                // like String.split but keeps a trailing empty piece. For example, "foo.jpl" gives
                // ["foo", ""], and names[0] is "foo".
                final Pattern pattern = Pattern.compile(".jpl");
                StringUtils.checkGroupIndex(0);
                final Matcher matcher = pattern.matcher(path);
                Collection parts;
                // With no match the whole path becomes the only element, so names[0] is always
                // present.
                if (!matcher.find()) {
                    parts = CompatUtils.singletonListOf(path.toString());
                } else {
                    final ArrayList list = new ArrayList(10);
                    int start = 0;
                    do {
                        list.add(path.subSequence(start, matcher.start()).toString());
                        start = matcher.end();
                    } while (matcher.find());
                    // The text after the last match is always added, even when it is empty.
                    list.add(path.subSequence(start, path.length()).toString());
                    parts = list;
                }
                final String[] names = (String[]) parts.toArray(new String[0]);
                final PluginListFragment fragment = (PluginListFragment) this.target;
                final ArrayList plugins = PluginUtils.listPlugins(fragment.requireContext());
                final int size = plugins.size();
                // Every plugin whose name equals names[0] is marked enabled and toggled, so
                // duplicate names are all affected.
                for (int index = 0; index < size; index++) {
                    final PluginInfo plugin = (PluginInfo) plugins.get(index);
                    if (Checks2.areEqual(plugin.name, names[0])) {
                        plugin.enabled = true;
                        fragment.togglePlugin(plugin);
                    }
                }
                final PluginAdapter adapter = fragment.adapter;
                // The list is fetched again after toggling so the adapter shows the new state.
                // Each entry gets the adapter's callback before the item list is swapped and
                // refreshed.
                final ArrayList refreshed = PluginUtils.listPlugins(fragment.requireContext());
                final int refreshedSize = refreshed.size();
                for (int index = 0; index < refreshedSize; index++) {
                    ((PluginInfo) refreshed.get(index)).callback = adapter.callback;
                }
                adapter.items = refreshed;
                adapter.refresh();
                // Progress is hidden only after the adapter refresh, then a long toast shows the
                // formatted message with the path.
                fragment.showProgress(false);
                Toast.makeText(fragment.requireContext(), fragment.getString(R.string.plugin_installed_message, path), 1).show();
                return;
            }
            // Kind 9 shows the pair on the presenter's view together with the current settings
            // value. If no view is attached, nothing happens.
            case 9: {
                final ContactBinding pair = (ContactBinding) o;
                final AccountPresenter presenter = (AccountPresenter) this.target;
                final SettingsSource settings = presenter.settingsSource;
                final Object second = pair.second;
                final Object first = pair.first;
                // Both halves must be non-null to be shown, and they are rewrapped in a fresh
                // ContactBinding. If either is missing, the view gets null with the same settings
                // value.
                if (first != null && second != null) {
                    final AccountView view = (AccountView) presenter.getView();
                    if (view != null) {
                        view.display(new ContactBinding(first, second), settings.getCurrentValue());
                    }
                } else {
                    final AccountView view = (AccountView) presenter.getView();
                    if (view != null) {
                        view.display(null, settings.getCurrentValue());
                    }
                }
                return;
            }
            // Kind 14 maps the mode's ordinal to an ordered preset list and publishes it under the
            // mode's label. For example, ordinal 1 publishes [4, 2, 5, 8], and ordinals 2 and 4
            // use the shared constant lists.
            case 14: {
                final ConfigPresets configPresets = (ConfigPresets) o;
                final ModeHolder modeHolder = (ModeHolder) this.target;
                final int ordinal = modeHolder.mode.ordinal();
                List presets;
                if (ordinal == 0) {
                    presets = Collections2.listOf(new Integer[]{5, 4, 2, 8});
                } else if (ordinal == 1) {
                    presets = Collections2.listOf(new Integer[]{4, 2, 5, 8});
                } else if (ordinal == 2) {
                    presets = ConfigPresets.SMALL_PRESETS;
                } else if (ordinal == 3) {
                    presets = Collections2.listOf(new Integer[]{2, 4, 5, 8});
                } else if (ordinal == 4) {
                    presets = ConfigPresets.DEFAULT_PRESETS;
                } else {
                    // An ordinal beyond 4 goes to noBranchMatched, and the return means nothing is
                    // published.
                    Unreachable.noBranchMatched();
                    return;
                }
                configPresets.publisher.publish(new PresetUpdate(modeHolder.label, presets));
                return;
            }
            // Kind 16 logs the import failure and shows a snackbar only when the fragment still
            // has a view.
            case 16: {
                final Throwable error = (Throwable) o;
                AppLog.error(ImportViewModel.LOG_TAG, "Error importing archive", error);
                final Fragment fragment = (ImportViewModel) this.target;
                final View view = fragment.getView();
                if (view != null) {
                    com.google.android.material.snackbar.Snackbar.make(view, fragment.getString(R.string.import_archive_error), 0).show();
                }
                return;
            }
            // Kind 17 installs a fresh camera preview in the home screen and picks a blur method
            // by API level. Any exception falls back to a static background.
            case 17: {
                final Camera camera = (Camera) o;
                final HomeActivity homeActivity = (HomeActivity) this.target;
                try {
                    final String tag = HomeActivity.TAG;
                    Log.w(tag, "setUpCamera() " + camera);
                    final View mFadeView = homeActivity.mFadeView;
                    // Each view field is checked just before use. If failNullField returns, throw
                    // null raises a NullPointerException, which the catch below turns into the
                    // background fallback.
                    if (mFadeView == null) {
                        Checks2.failNullField("mFadeView");
                        throw null;
                    }
                    mFadeView.setVisibility(View.VISIBLE);
                    final CameraPreview previewView = new CameraPreview(homeActivity);
                    previewView.camera = camera;
                    previewView.setSurfaceTextureListener(previewView);
                    final FrameLayout mPreviewView = homeActivity.mPreviewView;
                    if (mPreviewView == null) {
                        Checks2.failNullField("mPreviewView");
                        throw null;
                    }
                    // Clearing the container first leaves exactly one preview in it, even after
                    // repeated calls, and the new preview is stored as mCameraPreview.
                    mPreviewView.removeAllViews();
                    final FrameLayout previewContainer = homeActivity.mPreviewView;
                    if (previewContainer == null) {
                        Checks2.failNullField("mPreviewView");
                        throw null;
                    }
                    previewContainer.addView(previewView, 0);
                    homeActivity.mCameraPreview = previewView;
                    final ImageView mBlurImage = homeActivity.mBlurImage;
                    // From API 31 the container itself is blurred with the activity's RenderEffect
                    // and the blur image is hidden. Older versions show the blur image and feed it
                    // through the camera's preview callback.
                    if (Build.VERSION.SDK_INT >= 31) {
                        if (mBlurImage == null) {
                            Checks2.failNullField("mBlurImage");
                            throw null;
                        }
                        mBlurImage.setVisibility(View.INVISIBLE);
                        // The radius is only logged, and the applied effect is mBlurEffect. For
                        // example, a 1080-wide screen at density 2.0 logs 1080 × 7.5 / 1080 × 2.0
                        // = 15.0.
                        Log.w(tag, "setUpCamera() blur radius " + HomeActivity.screenSize.getWidth() * 7.5f / 1080.0f
                                * homeActivity.getResources().getDisplayMetrics().density);
                        final FrameLayout blurredPreview = homeActivity.mPreviewView;
                        if (blurredPreview == null) {
                            Checks2.failNullField("mPreviewView");
                            throw null;
                        }
                        blurredPreview.setRenderEffect(homeActivity.mBlurEffect);
                    } else {
                        if (mBlurImage == null) {
                            Checks2.failNullField("mBlurImage");
                            throw null;
                        }
                        mBlurImage.setVisibility(View.VISIBLE);
                        camera.setPreviewCallback(homeActivity.mPreviewCallback);
                    }
                } catch (Exception error) {
                    // Setup errors are not rethrown. The background manager gets a fixed drawable
                    // instead, and a null manager still raises through failNullField.
                    Log.e(HomeActivity.TAG, "setUpCamera() display error", error);
                    final BackgroundHandler mBackgroundManager = homeActivity.mBackgroundManager;
                    if (mBackgroundManager == null) {
                        Checks2.failNullField("mBackgroundManager");
                        throw null;
                    }
                    mBackgroundManager.setDrawable(homeActivity.getDrawable(R.drawable.tv_home_background));
                }
                return;
            }
            // Kind 18 hides the prompt for offline peers. For online peers it shows the prompt
            // when at least seven whole days have passed since the timestamp.
            case 18: {
                final PresenceEvent presenceEvent = (PresenceEvent) o;
                final ChatFragment chatFragment = (ChatFragment) this.target;
                if (!presenceEvent.online) {
                    chatFragment.setPromptVisible(false);
                } else {
                    final long timestamp = presenceEvent.timestamp;
                    // Integer division truncates at each step. For example, 8 days ago is
                    // 691,200,000 ms, giving 8 and showing the prompt, while 6.9 days gives 6 and
                    // hides it.
                    chatFragment.setPromptVisible((System.currentTimeMillis() - timestamp) / 1000L / 60L / 60L / 24L >= 7L);
                }
                return;
            }
            case 21: {
                final Throwable error = (Throwable) o;
                Log.e(ImportArchiveReceiverActivity.TAG, "Import archive failed", error);
                ((ImportArchiveReceiverActivity) this.target).finish();
                return;
            }
            // Kind 22 runs a connection state machine. The incoming signal state must be allowed
            // from the current state, and then the signal's params build the next state.
            case 22: {
                final AddDeviceSignal signalEvent = (AddDeviceSignal) o;
                final SignalHandler signalHandler = (SignalHandler) this.target;
                final String tag = SignalHandler.TAG;
                final String name = signalEvent.accountId;
                final Long timestamp = signalEvent.operationId;
                final AddDeviceState signalState = signalEvent.state;
                final Map params = signalEvent.details;
                AppLog.debug(tag, "Processing signal: " + name + ":" + timestamp + ":" + signalState + " " + params);
                final kotlinx.coroutines.flow.MutableStateFlow state = signalHandler.state;
                final ImportUiState connectionState = (ImportUiState) state.getValue();
                // Allowed targets per current state, with DONE allowed from every state.
                // ImportDoneState accepts only DONE, and any other state class goes to noBranchMatched
                // and returns.
                List allowed;
                if (connectionState instanceof ImportIdleState) {
                    allowed = Collections2.listOf(new AddDeviceState[]{AddDeviceState.TOKEN_AVAILABLE, AddDeviceState.DONE});
                } else if (connectionState instanceof ImportTokenState) {
                    allowed = Collections2.listOf(new AddDeviceState[]{AddDeviceState.TOKEN_AVAILABLE, AddDeviceState.CONNECTING, AddDeviceState.DONE});
                } else if (connectionState instanceof ImportConfirmState) {
                    allowed = Collections2.listOf(new AddDeviceState[]{AddDeviceState.AUTHENTICATING, AddDeviceState.DONE});
                } else if (connectionState instanceof ImportAuthState) {
                    allowed = Collections2.listOf(new AddDeviceState[]{AddDeviceState.IN_PROGRESS, AddDeviceState.DONE});
                } else if (connectionState instanceof ImportProgressState) {
                    allowed = Collections2.listOf(new AddDeviceState[]{AddDeviceState.IN_PROGRESS, AddDeviceState.AUTHENTICATING, AddDeviceState.DONE});
                } else if (connectionState instanceof ImportDoneState) {
                    allowed = CompatUtils.singletonListOf(AddDeviceState.DONE);
                } else {
                    Unreachable.noBranchMatched();
                    return;
                }
                // A rejected transition is only logged and the state is left unchanged. For
                // example, an AUTHENTICATING signal while in ImportTokenState lands here.
                if (!allowed.contains(signalState)) {
                    final String message = "Invalid state transition: " + state.getValue() + "->" + signalState + ", ignoring";
                    if (AppLog.logService == null) {
                        Checks2.failNullField("mLogService");
                        throw null;
                    }
                    Log.e(tag, message);
                    return;
                }
                // The signal's ordinal picks the transition. Every transition writes through
                // state.setValue.
                switch (signalState.ordinal()) {
                    case 0: {
                        Preconditions2.throwUnreachable();
                        break;
                    }
                    case 1: {
                        // Without a token param only a warning is logged and the state stays put.
                        final String token = (String) params.get("token");
                        if (token != null) {
                            state.setValue(new ImportTokenState(token));
                        } else {
                            Logger2.warn("Token not found");
                        }
                        break;
                    }
                    case 2: {
                        state.setValue(new ImportConfirmState());
                        break;
                    }
                    // The password flag is true only when auth_scheme is exactly "password".
                    // auth_error maps "bad_password" to BAD_PASSWORD, any other value to UNKNOWN,
                    // and absence to null.
                    case 3: {
                        final boolean passwordScheme = Checks2.areEqual(params.get("auth_scheme"), "password");
                        final String authErrorName = (String) params.get("auth_error");
                        AuthError authError;
                        if (authErrorName != null) {
                            if (authErrorName.equals("bad_password")) {
                                authError = AuthError.BAD_PASSWORD;
                            } else {
                                authError = AuthError.UNKNOWN;
                            }
                        } else {
                            authError = null;
                        }
                        final String peerId = (String) params.get("peer_id");
                        // With a peer id, the state moves to ImportAuthState at once. Device details
                        // are fetched asynchronously, but only if an account is set, and the
                        // subscription handle is kept in the handler's disposables.
                        if (peerId != null) {
                            final DeviceAccount account = signalHandler.account;
                            if (account != null) {
                                final Disposable2 handle = signalHandler.accountService.findDeviceDetails(account.accountId, peerId)
                                        .observeOn(signalHandler.scheduler)
                                        .subscribe(new PasswordCheck(signalHandler, peerId, passwordScheme, authError), ErrorHandlers.ON_ERROR);
                                signalHandler.disposables.add(handle);
                            }
                            state.setValue(new ImportAuthState(passwordScheme, peerId, null, authError));
                        } else {
                            Logger2.warn("Jami ID not found");
                        }
                        break;
                    }
                    case 4: {
                        state.setValue(new ImportProgressState());
                        break;
                    }
                    case 5: {
                        final String error = (String) params.get("error");
                        ErrorInfo errorCode;
                        // A null, empty or "none" error param yields ImportDoneState with a null error.
                        // Anything else becomes the error's message.
                        if (error != null && error.length() != 0 && !error.equals("none")) {
                            errorCode = new ErrorInfo(error);
                        } else {
                            errorCode = null;
                        }
                        state.setValue(new ImportDoneState(errorCode));
                        break;
                    }
                    default: {
                        Unreachable.noBranchMatched();
                        break;
                    }
                }
                return;
            }
            // Kind 25 maps a username check result to a view state and records whether the name is
            // valid.
            case 25: {
                final UsernameChange usernameChange = (UsernameChange) o;
                final Repository repository = (Repository) this.target;
                final String name = usernameChange.name;
                final UsernameStatus status = usernameChange.status;
                final UsernameView view = (UsernameView) repository.getView();
                // pending is set before the view check, so it is set even when no view is
                // attached. In that case valid keeps its old value.
                repository.pending = true;
                if (view != null) {
                    // An empty name resets the view and marks the name invalid whatever the
                    // status. Otherwise status ordinals 0 to 2 map to taken, invalid and
                    // available, and any other ordinal maps to ERROR.
                    if (name.length() == 0) {
                        view.setState(UsernameState.RESET);
                        repository.valid = false;
                    } else {
                        switch (status.ordinal()) {
                            case 0: {
                                view.setState(UsernameState.ERROR_USERNAME_TAKEN);
                                repository.valid = false;
                                break;
                            }
                            case 1: {
                                view.setState(UsernameState.ERROR_USERNAME_INVALID);
                                repository.valid = false;
                                break;
                            }
                            case 2: {
                                view.setState(UsernameState.AVAILABLE);
                                // Only an available name is copied into the pending account
                                // creation, when one exists.
                                final AccountCreation creation = repository.username;
                                if (creation != null) {
                                    creation.description = name;
                                }
                                repository.valid = true;
                                break;
                            }
                            default: {
                                view.setState(UsernameState.ERROR);
                                repository.valid = false;
                                break;
                            }
                        }
                    }
                    // When the repository reports ready and the name is valid, AVAILABLE is set
                    // again on a freshly fetched view.
                    if (repository.isReady() && repository.valid) {
                        final UsernameView currentView = (UsernameView) repository.getView();
                        if (currentView != null) {
                            currentView.setState(UsernameState.AVAILABLE);
                        }
                    }
                }
                return;
            }
            // Kind 26 saves the avatar at the given path as PNG, using the current alias text as
            // the name.
            case 26: {
                final String path = (String) o;
                final DeviceSettingsFragment fragment = (DeviceSettingsFragment) this.target;
                final DeviceSettingsViewModel presenter = fragment.getPresenter();
                final FragmentBinding binding = fragment.binding;
                presenter.saveAvatar(String.valueOf(((TextInputEditText) binding.alias).getText()), path, "PNG");
                return;
            }
            // Kind 27 puts the received drawable into the listener's image view.
            case 27: {
                final AvatarDrawable drawable = (AvatarDrawable) o;
                ((ImageView) ((TransferListener) this.target).imageView).setImageDrawable(drawable);
                return;
            }
            // Default kind fills the device settings screen from a pair of device account and
            // profile. Nothing happens when the presenter has no view.
            default: {
                final ContactBinding pair = (ContactBinding) o;
                final DeviceSettingsFragment fragment = (DeviceSettingsFragment) ((DeviceSettingsViewModel) this.target).getView();
                if (fragment != null) {
                    final DeviceAccount deviceAccount = (DeviceAccount) pair.first;
                    final EmptyResults profile = (EmptyResults) pair.second;
                    fragment.currentDevice = deviceAccount;
                    final String displayName = deviceAccount.getDisplayName();
                    // The photo name uses the display name, or the registered name (else username) when it is empty.
                    // For example, an empty display name with fallback "abc" gives "abc.jac".
                    fragment.pendingName = (displayName.length() == 0 ? deviceAccount.getDisplayUsername() : displayName).concat(".jac");
                    final FragmentBinding binding = fragment.binding;
                    if (binding != null) {
                        final ImageView avatar = (ImageView) binding.avatar;
                        final TextInputEditText alias = (TextInputEditText) binding.alias;
                        final Context context = ((CoordinatorLayout) binding.root).getContext();
                        avatar.setImageDrawable(Defaults.createAvatar(context, deviceAccount, profile, Options.OFFLINE));
                        alias.setText(profile.name);
                        avatar.setOnClickListener(new AccountActionListener(fragment, deviceAccount, (byte) 0));
                        final TwoButtonEditText deviceName = (TwoButtonEditText) binding.deviceName;
                        deviceName.setText(deviceAccount.config.get(DeviceDetailKey.ACCOUNT_DEVICE_NAME));
                        final FragmentBinding binding2 = fragment.binding;
                        final ListView devicesList = (ListView) binding2.devicesList;
                        final MaterialButton devicesButton = (MaterialButton) binding2.devicesButton;
                        // With exactly one device the devices button is hidden and the list is
                        // collapsed. Otherwise the adapter is created on first use and reused
                        // afterwards with updated devices.
                        if (deviceAccount.devices.size() == 1) {
                            devicesButton.setVisibility(View.GONE);
                            fragment.collapseAndUpdateCount(devicesList);
                        } else {
                            final DeviceListAdapter deviceAdapter = fragment.deviceAdapter;
                            if (deviceAdapter == null) {
                                devicesList.setAdapter(fragment.deviceAdapter = new DeviceListAdapter(fragment.requireContext(), deviceAccount.devices,
                                        deviceAccount.config.get(DeviceDetailKey.ACCOUNT_DEVICE_ID), fragment));
                            } else {
                                final Map devices = deviceAccount.devices;
                                deviceAdapter.setDevices(deviceAccount.config.get(DeviceDetailKey.ACCOUNT_DEVICE_ID), devices);
                            }
                            devicesButton.setVisibility(View.VISIBLE);
                            // The button label counts the adapter's devices, so it follows the
                            // adapter just set or updated.
                            final Object[] args = new Object[]{fragment.deviceAdapter.devices.size()};
                            devicesButton.setText(fragment.getString(R.string.devices_count, args));
                        }
                        ((MaterialButton) binding.exportButton).setVisibility(deviceAccount.isReadOnly() ? View.GONE : View.VISIBLE);
                        // Only the exact string "true" enables showDevices. A missing setting
                        // gives null, and equals returns false.
                        fragment.showDevices = "true".equals(deviceAccount.config.get(DeviceDetailKey.ARCHIVE_HAS_PASSWORD));
                        ((SwitchButton) fragment.binding.enabledSwitch).setCheckedSilent(deviceAccount.isEnabled());
                        ((TextView) binding.statusText).setText(fragment.getString(R.string.account_profile_title));
                        ((TextInputEditText) binding.username).setText(deviceAccount.config.get(DeviceDetailKey.ACCOUNT_ALIAS));
                        String displayName2 = deviceAccount.getDisplayName();
                        final boolean loggedIn = "true".equals(deviceAccount.config.get(DeviceDetailKey.ARCHIVE_HAS_PASSWORD));
                        // Password change is offered only when not logged in and the display name
                        // is non-empty. For example, logged out with name "bob" gives true, which
                        // hides the chip and shows "bob".
                        final boolean canChangePassword = !loggedIn && displayName2.length() > 0;
                        ((LinearLayout) binding.passwordSection).setVisibility(loggedIn ? View.VISIBLE : View.GONE);
                        ((MaterialButton) binding.changePasswordButton).setOnClickListener(new DeviceSettingsAction(fragment, canChangePassword, displayName2, deviceAccount));
                        ((Chip) binding.passwordChip).setVisibility(!canChangePassword ? View.VISIBLE : View.GONE);
                        final TextView statusField = (TextInputEditText) binding.statusField;
                        // Otherwise the status field shows a fixed string instead of the name.
                        if (!canChangePassword) {
                            displayName2 = fragment.requireActivity().getString(R.string.account_no_password);
                        }
                        statusField.setText(displayName2);
                        ((MaterialButton) binding.removeButton).setOnClickListener(new AccountActionListener(deviceAccount, fragment));
                        alias.setOnEditorActionListener(new DeviceEditorAction(fragment, binding));
                        alias.setOnFocusChangeListener(new DeviceFocusAction(binding, fragment, (byte) 0));
                    }
                    if (fragment.binding == null) {
                        return;
                    }
                    final SwitchButton switchButton = (SwitchButton) fragment.binding.enabledSwitch;
                    // Starts from a default colour. Each status branch may replace it, and it is
                    // applied to the switch once at the end.
                    int colorRes = R.color.account_state_default;
                    if (deviceAccount.isEnabled()) {
                        if (deviceAccount.getState() == AccountLoadState.TRYING) {
                            switchButton.setLoading(true);
                            // While the account is trying, the loading drawable's level cycles
                            // from 0 to 10000 every 500 ms and repeats indefinitely.
                            final ObjectAnimator animator = ObjectAnimator.ofInt(switchButton.loadingDrawable, "level", 0, 10000);
                            animator.setDuration(500L);
                            animator.setRepeatCount(-1);
                            animator.start();
                            colorRes = R.color.account_state_trying;
                        } else if (AccountLoadState.ERROR_NEED_MIGRATION == deviceAccount.getState()) {
                            final String status = fragment.getString(R.string.account_status_need_migration);
                            switchButton.setLoading(false);
                            switchButton.setStatus(status);
                            colorRes = R.color.account_state_error;
                        } else if (deviceAccount.needsMigration()) {
                            final String status = fragment.getString(R.string.account_status_migration);
                            switchButton.setLoading(false);
                            switchButton.setStatus(status);
                            colorRes = R.color.account_state_error;
                        } else if (deviceAccount.isDisabled()) {
                            final String status = fragment.getString(R.string.account_status_offline);
                            switchButton.setLoading(false);
                            switchButton.setStatus(status);
                            colorRes = R.color.account_state_offline;
                        } else if (!deviceAccount.isDisabled()) {
                            final String status = fragment.getString(R.string.account_status_ready);
                            switchButton.setLoading(false);
                            switchButton.setStatus(status);
                        } else {
                            final String status = fragment.getString(R.string.account_status_error);
                            switchButton.setLoading(false);
                            switchButton.setStatus(status);
                            colorRes = R.color.account_state_error;
                        }
                    } else {
                        // A disabled account shows the same status string as the enabled default
                        // case and keeps the default colour.
                        final String status = fragment.getString(R.string.account_status_ready);
                        switchButton.setLoading(false);
                        switchButton.setStatus(status);
                    }
                    switchButton.setBackColor(fragment.requireContext().getColor(colorRes));
                }
                return;
            }
        }
    }

    /**
     * Kind 8 forwards the value to the wrapped Observer, and any throwable from it goes to that
     * Observer's onError instead of the caller. Other kinds drop the value.
     */
    @Override
    public
    void onNext(final Object o) {
        switch (this.kind) {
            case 8: {
                final Observer observer = (Observer) this.target;
                try {
                    observer.onNext(o);
                } catch (Throwable t) {
                    observer.onError(t);
                }
                return;
            }
            default: {
                return;
            }
        }
    }

    /**
     * Binds the observer to the FutureChain target at most once. A second call finds observer
     * already set, so the check's condition is false. The returned string describes the chain.
     */
    @Override
    public
    Object setFutureResult(final Observer observer) {
        final FutureChain chain = (FutureChain) this.target;
        Checks.checkState("The result can only set once!", chain.observer == null);
        chain.observer = observer;
        return "FutureChain[" + chain + "]";
    }

    /**
     * Only a registration whose registered flag is false is removed. The removal holds the entries
     * list's monitor, so other code that locks the same list sees a consistent list.
     */
    public
    void unregister(final Registration registration) {
        if (!registration.registered) {
            final TaskStore store = (TaskStore) this.target;
            synchronized (store.entries) {
                store.entries.remove(registration);
            }
        }
    }

    /**
     * Copies the first plane's bytes into a new frame with the original format. When the quirk is
     * present, the copy may start later than offset 0 depending on the scan below.
     */
    public
    ImageFrame applyJpegQuirk(final CaptureRequest request, final int format) {
        final ImageFrame frame = request.frame;
        final ModeSwitchingAdapter adapter = (ModeSwitchingAdapter) this.target;
        final Closeable2 image = (Closeable2) frame.image;
        final IncorrectJpegMetadataQuirk quirk = (IncorrectJpegMetadataQuirk) adapter.target;
        int start = 0;
        byte[] bytes;
        if (quirk != null) {
            // The buffer is rewound and read up to its full capacity, regardless of its current
            // position.
            final ByteBuffer buffer = image.planes()[0].getBuffer();
            final int capacity = buffer.capacity();
            bytes = new byte[capacity];
            buffer.rewind();
            buffer.get(bytes);
            // Keep the data when the segments lead to a start-of-scan marker,
            // otherwise drop everything before the first start-of-image marker.
            int searchOffset = 2;
            // Walks marker segments from offset 2. Each step skips the two-byte big-endian length
            // plus 2. For example, length bytes 0x00 0x10 at offset 2 move the walk to 2 + 16 + 2
            // = 20.
            int segmentOffset = 2;
            while (true) {
                // The walk continues only while a full four-byte header fits and the current byte
                // is -1.
                if (segmentOffset + 4 <= capacity && bytes[segmentOffset] == -1) {
                    // When the byte after -1 is -38, the loop falls through with start 0, so the
                    // whole buffer up to limit is kept.
                    if (bytes[segmentOffset + 1] != -38) {
                        segmentOffset += (((bytes[segmentOffset + 2] & 0xFF) << 8) | (bytes[segmentOffset + 3] & 0xFF)) + 2;
                        continue;
                    }
                } else {
                    // Otherwise the scan looks for the pair -1, -40 from offset 2 and, if found,
                    // uses its position as the new start.
                    while (true) {
                        final int next = searchOffset + 1;
                        if (next > capacity) {
                            start = -1;
                            break;
                        }
                        if (bytes[searchOffset] == -1 && bytes[next] == -40) {
                            start = searchOffset;
                            break;
                        }
                        searchOffset = next;
                    }
                    // When no such pair is found, bytes stays the full-capacity copy.
                    if (start == -1) {
                        break;
                    }
                }
                // The copy ends at the buffer's limit, not its capacity.
                bytes = Arrays.copyOfRange(bytes, start, buffer.limit());
                break;
            }
        } else {
            final ByteBuffer buffer = image.planes()[0].getBuffer();
            bytes = new byte[buffer.capacity()];
            buffer.rewind();
            buffer.get(bytes);
        }
        final ExifData exif = frame.exif;
        // The original frame's Exif must be present, otherwise this throws a NullPointerException
        // before any frame is built.
        Objects.requireNonNull(exif);
        return new ImageFrame(bytes, exif, format, frame.size, frame.crop, frame.rotation, frame.matrix, frame.metadata);
    }

    /**
     * Re-encodes the frame inside its crop rectangle as a JPEG and returns a frame tagged 256
     * whose geometry is relative to that crop.
     */
    public static
    ImageFrame yuvToJpegResult(final CaptureRequest request) throws ImageProcessingException {
        final ImageFrame frame = request.frame;
        final Closeable2 image = (Closeable2) frame.image;
        final Rect crop = frame.crop;
        byte[] encoded;
        try {
            // An encoding failure becomes ImageProcessingException code 1. An Exif read failure
            // below becomes code 0.
            encoded = ImageEncoder.encode(image, crop, request.quality, frame.rotation);
        } catch (EncodeException ex) {
            throw new ImageProcessingException(1, "Failed to encode the image to JPEG.", ex);
        }
        ExifData exif;
        try {
            final ByteArrayInputStream stream = new ByteArrayInputStream(encoded);
            exif = new ExifData(new android.media.ExifInterface(stream));
        } catch (IOException ex) {
            throw new ImageProcessingException(0, "Failed to extract Exif from YUV-generated JPEG", ex);
        }
        // The output is exactly the crop's size, and its crop rectangle is rebased to the origin.
        final Size size = new Size(crop.width(), crop.height());
        final Rect rect = new Rect(0, 0, crop.width(), crop.height());
        final int rotation = frame.rotation;
        final Matrix matrix = new Matrix(frame.matrix);
        // Shifts the transform into crop coordinates. For example, a crop at left 100, top 50 maps
        // the source point (100, 50) to (0, 0).
        matrix.postTranslate(-crop.left, -crop.top);
        return new ImageFrame(encoded, exif, 256, size, rect, rotation, matrix, frame.metadata);
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable>
    RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at runtime. The declared return type lets
        // callers write throw sneakyThrow(t), which the compiler accepts as a terminating
        // statement.
        throw (T) thrown;
    }
}
