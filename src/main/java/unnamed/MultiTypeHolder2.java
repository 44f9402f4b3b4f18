/*
 * Holds a byte kind and two untyped slots, value and extra, and plays many unrelated roles: each
 * constructor fills the slots with the objects that the matching methods later cast back to fixed
 * types. A kind-0 media-session holder, an account-config applier, a camera zoom control, a bitmap
 * encoder, emoji-aware EditText helpers, a seek-bar drawable rounder, action-mode callbacks and a
 * camera opener all share these two fields. apply and applyAttributes switch on kind. The other
 * methods assume one layout and throw ClassCastException if called on a holder built for another
 * kind. Callers must therefore pair each method with the constructor that filled the slots for it.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.ImageDecoder;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.os.BadParcelableException;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Trace;
import android.support.v4.media.session.MediaSessionCompat$Token;
import android.text.TextUtils;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Range;
import android.view.ActionMode;
import android.view.Choreographer;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.AbsSeekBar;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.preference.EditTextPreference;
import androidx.preference.Preference;
import androidx.preference.TwoStatePreference;

import cx.ring.R;
import cx.ring.views.PasswordPreference;
import cx.ring.views.twopane.TwoPaneLayout;

import ezvcard.util.org.apache.commons.codec.binary.Base64;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import javax.crypto.Cipher;

public class MultiTypeHolder2 implements Consumer2, Consumer3, ZoomControl, FileEncoder, RowListener {

    /**
     * Index order matters: applyAttributes reads slot 0 as the indeterminate drawable and slot 1
     * as the progress drawable through getDrawableIfKnown.
     */
    public static final int[] PROGRESS_ATTRS = new int[]{
            android.R.attr.indeterminateDrawable, android.R.attr.progressDrawable};
    /**
     * Shared kind-2 holder with value ValuePair(0,0) and extra ValuePair(1,1), built through the
     * three-argument constructor, so the first pair lands in value.
     */
    public static final MultiTypeHolder2 EMPTY = new MultiTypeHolder2(new ValuePair(0f, 0f), new ValuePair(1f, 1f), (byte) 2);
    /**
     * Fixed at construction and read by apply, applyAttributes and the byte-only constructor to
     * choose a branch.
     */
    public final byte kind;
    /**
     * Public and mutable; most methods only cast it, but some constructors leave it null.
     */
    public Object value;
    /**
     * Also public and mutable; toRoundedDrawable writes the first tile bitmap here when it is
     * still null.
     */
    public Object extra;

    /**
     * Argument order is reversed compared with the three-argument constructor: a goes to extra and
     * b to value; mode is never read.
     */
    public MultiTypeHolder2(Object a, Object b, byte kind, boolean mode) {
        this.kind = kind;
        extra = a;
        value = b;
    }

    /**
     * Prefills both slots according to kind, so holders built here need no further setup before
     * use.
     */
    public MultiTypeHolder2(byte kind) {
        this.kind = kind;
        switch (kind) {
            // Kind 13 gets two fresh Rects, one per slot.
            case 13:
                value = new Rect();
                extra = new Rect();
                break;
            // Kind 16 leaves both slots null.
            case 16:
                break;
            case 27:
                // Kind 27 pairs a capture-session stub with an empty callback registry, the layout
                // that notify, launch and notifyConfigured iterate.
                value = new CaptureSessionStub();
                extra = ArrayPools.create(EmptyItems.INSTANCE);
                break;
            case 28:
                // Kind 28 nests a kind-27 holder in extra and gives the SessionCallbacks its own
                // empty callback list.
                value = new SessionCallbacks();
                ((SessionCallbacks) value).callbacks = ArrayPools.create(EmptyItems.INSTANCE);
                extra = new MultiTypeHolder2((byte) 27);
                break;
            case 29:
                value = EmptyKeys.INSTANCE;
                extra = EmptyEntries.INSTANCE;
                break;
            default:
                // Any other kind captures the calling thread's Choreographer and Looper;
                // Looper.myLooper() returns null on a thread without a looper, so extra can be
                // null.
                value = (Choreographer.getInstance());
                extra = (Looper.myLooper());
                break;
        }
    }

    // media session
    public MultiTypeHolder2(Context context, String tag) {
        // Kind 0; extra starts as the empty list that setActive inspects.
        kind = 0;
        extra = new ArrayList<>();
        // The tag must be non-empty; throwing null after the fail call guarantees that
        // construction stops even if fail returns, because it raises NullPointerException.
        if (TextUtils.isEmpty(tag)) {
            Logger2.fail("tag must not be null or empty");
            throw null;
        }
        // look up the single registered media button receiver of this package
        Intent mediaButtonIntent = new Intent("android.intent.action.MEDIA_BUTTON");
        mediaButtonIntent.setPackage(context.getPackageName());
        List<ResolveInfo> receivers = context.getPackageManager().queryBroadcastReceivers(mediaButtonIntent, 0);
        ComponentName receiver;
        // A receiver is used only when exactly one matches; zero matches gives null silently, and
        // two or more give null with a warning.
        if (receivers.size() == 1) {
            ResolveInfo info = receivers.get(0);
            ActivityInfo activityInfo = info.activityInfo;
            receiver = new ComponentName(activityInfo.packageName, activityInfo.name);
        } else {
            if (receivers.size() > 1) {
                Log.w("MediaButtonReceiver",
                        "More than one BroadcastReceiver that handles android.intent.action.MEDIA_BUTTON was found, returning null.");
            }
            receiver = null;
        }
        PendingIntent mediaButtonReceiver;
        // With no unique receiver the session is still built, just with a null media-button
        // PendingIntent.
        if (receiver == null) {
            Log.w("MediaSessionCompat", "Couldn't find a unique registered media button receiver in the given context.");
            mediaButtonReceiver = null;
        } else {
            Intent receiverIntent = new Intent("android.intent.action.MEDIA_BUTTON");
            receiverIntent.setComponent(receiver);
            // 33554432 is PendingIntent.FLAG_MUTABLE
            mediaButtonReceiver = PendingIntent.getBroadcast(context, 0, receiverIntent,
                    Build.VERSION.SDK_INT >= 31 ? 33554432 : 0);
        }
        // The newest available implementation is chosen: SessionImpl29 from API 29, SessionImpl28
        // on 28, and SessionImpl21 otherwise.
        int sdk = Build.VERSION.SDK_INT;
        SessionImpl21 impl;
        if (sdk >= 29) {
            impl = new SessionImpl29(context, tag);
        } else if (sdk >= 28) {
            impl = new SessionImpl28(context, tag);
        } else {
            impl = new SessionImpl21(context, tag);
        }
        value = impl;
        // Callbacks run on the constructing thread's looper when it has one, and on the main
        // looper otherwise.
        Handler handler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
        SessionCallback callback = new SessionCallback();
        // The locks are taken as impl.lock then callback.lock; other code that locks both must
        // keep this order to avoid deadlock.
        synchronized (impl.lock) {
            impl.callback = callback;
            impl.session.setCallback(callback.frameworkCallback, handler);
            synchronized (callback.lock) {
                // A weak reference lets the callback reach the session without keeping it alive.
                callback.sessionImpl = new WeakReference<>(impl);
                Handler previous = callback.handler;
                // Pending messages on an earlier handler are dropped before it is replaced, so
                // they never reach the newly bound session.
                if (previous != null) {
                    previous.removeCallbacksAndMessages(null);
                }
                callback.handler = new CallbackHandler(callback, handler.getLooper(), (byte) 1);
            }
        }
        impl.session.setMediaButtonReceiver(mediaButtonReceiver);
        MediaSessionCompat$Token session = impl.token;
        // The token is read after setup; a null token ends construction the same way the tag check
        // does.
        if (session == null) {
            Logger2.fail("sessionToken must not be null");
            throw null;
        }
        Collections.synchronizedSet(new HashSet<>());
        // The controller type follows the same API 29 boundary as the session implementation.
        if (sdk >= 29) {
            new ControllerImpl29(context, session);
        } else {
            new android.support.v4.media.session.a(context, session);
        }
    }

    public MultiTypeHolder2(String a, Dispatcher b, Defaults ignore) {
        // Kind 12 keeps the string in extra and the dispatcher in value; the third argument is
        // ignored.
        kind = 12;
        extra = a;
        value = b;
    }

    public MultiTypeHolder2(HostController a) {
        // Kind 10 stores only the controller, in extra; value stays null.
        kind = 10;
        extra = a;
    }

    public MultiTypeHolder2(AbsSeekBar seekBar) {
        // Kind 1 is the seek-bar layout that applyAttributes and toRoundedDrawable expect, with
        // extra left null for the first tile bitmap.
        kind = 1;
        value = seekBar;
    }

    public MultiTypeHolder2(EditText editText) {
        // Kind 15 stores the EditText and an emoji helper that wraps it, which wrapInputConnection
        // and setEmojiEnabled read from extra.
        kind = 15;
        value = editText;
        extra = new EmojiEditHelper(editText);
    }

    /**
     * General form: a goes to value and b goes to extra.
     */
    public MultiTypeHolder2(Object a, Object b, byte kind) {
        this.kind = kind;
        value = a;
        extra = b;
    }

    public MultiTypeHolder2(CameraManagerSource managerSource, CameraThreads threads) {
        // Kind 25 is the layout openCamera reads: the manager source in value and the thread
        // holder in extra.
        kind = 25;
        value = managerSource;
        extra = threads;
    }

    public MultiTypeHolder2(FrameLayout fr, FragmentContainerView fc, TwoPaneLayout tw) {
        // Kind 6 keeps only the container view and the two-pane layout; the FrameLayout argument
        // is not stored.
        kind = 6;
        value = fc;
        extra = tw;
    }

    /**
     * Decodes through ImageDecoder with a header listener that gets the target size and options;
     * only an AnimatedImageDrawable is accepted, and any other result is reported to DecodeErrors,
     * after which null is returned.
     */
    public static AnimatedResource decodeAnimated(ImageDecoder.Source source, int width, int height,
                                                  DecodeOptions options) throws IOException {
        Drawable drawable = ImageDecoder.decodeDrawable(source, new HeaderDecodedListener(width, height, options));
        if (drawable instanceof AnimatedImageDrawable) {
            return new AnimatedResource((AnimatedImageDrawable) drawable);
        }
        DecodeErrors.unexpectedType(drawable, "Received unexpected drawable type for animated image, failing: ");
        return null;
    }

    /**
     * Points the bundle at this class's loader so that app-defined Parcelable types inside it can
     * be resolved when it unparcels; null is ignored.
     */
    public static void ensureClassLoader(Bundle bundle) {
        if (bundle != null) {
            bundle.setClassLoader(MultiTypeHolder2.class.getClassLoader());
        }
    }

    /**
     * Returns null for null input and for a bundle whose contents fail to unparcel; otherwise it
     * returns the same bundle, already unparcelled.
     */
    public static Bundle unparcel(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        ensureClassLoader(bundle);
        try {
            // forces the bundle to unparcel its contents
            bundle.isEmpty();
            return bundle;
        } catch (BadParcelableException e) {
            Log.e("MediaSessionCompat", "Could not unparcel the data.");
            return null;
        }
    }

    /**
     * Function body chosen by kind; checked exceptions such as those from Cipher.doFinal pass
     * through unchanged by way of sneakyThrow.
     */
    @Override
    public final Object apply(Object input) {
        try {
            switch (kind) {
                case 3: {
                    // Kind 3: value holds the shared data and extra the account service; only the
                    // text/plain entry is saved, and a disabled account or missing text yields the
                    // empty optional.
                    DeviceAccount account = (DeviceAccount) input;
                    SharedContent data = (SharedContent) value;
                    String text = (String) data.contents.get("text/plain");
                    OptionalSource result;
                    if (account.isEnabled() && text != null) {
                        AppDatabase history = ((AccountService) extra).historyService;
                        TextMessageSaver saver = new TextMessageSaver(data.name, history, data.accountId, data.uri, text);
                        // The message save runs on the history scheduler, and its result is then
                        // mapped together with the account.
                        io.reactivex.Single task = new CallableTask(saver, (byte) 5).l(history.scheduler)
                                .map(new AccountFunction(account, (byte) 3));
                        result = new SingleToOptional(task, (byte) 1);
                    } else {
                        result = EmptyOptional.INSTANCE;
                    }
                    return result;
                }
                case 4: {
                    // Kind 4 wraps a dispatch task for the stored service and account in a
                    // deferred action, so nothing runs until it is subscribed.
                    AccountService service = (AccountService) value;
                    DeviceAccount account = (DeviceAccount) extra;
                    return new DeferredAction(new DispatchTask3(service, account, (byte) 1), (byte) 1);
                }
                case 5: {
                    // Kind 5: extra is a format template; the bare alias comes from formatting it
                    // with an empty string and trimming, e.g. "Account %s" gives "Account".
                    Map map = (HashMap) input;
                    AccountService service = ((LifecycleManager) value).accountService;
                    String template = (String) extra;
                    List accountList = service.getAccounts();
                    String alias = String.format(template, "").trim();
                    Object exists = null;
                    // look for an existing account that already uses this alias
                    for (Object c2 : accountList) {
                        if (((DeviceAccount) c2).config.get(DeviceDetailKey.ACCOUNT_ALIAS).equals(alias)) {
                            exists = c2;
                            break;
                        }
                    }
                    // append the next number until the alias is free
                    if (exists != null) {
                        // Because number is incremented before first use, suffixes start at 2:
                        // "Account" taken leads to "Account 2", then "Account 3", until no account
                        // has that alias; a finite account list guarantees termination.
                        int number = 1;
                        do {
                            number++;
                            alias = String.format(template, number).trim();
                            exists = null;
                            for (Object c3 : accountList) {
                                if (((DeviceAccount) c3).config.get(DeviceDetailKey.ACCOUNT_ALIAS).equals(alias)) {
                                    exists = c3;
                                    break;
                                }
                            }
                        } while (exists != null);
                    }
                    // The input map is mutated in place and returned with the free alias and UPnP
                    // set on.
                    map.put("Account.alias", alias);
                    map.put("Account.upnpEnabled", "true");
                    return map;
                }
                case 18: {
                    // Kind 18 builds a default result from the context in value and the account in
                    // extra, with the contact status fixed to OFFLINE.
                    EmptyResults emptyResults = (EmptyResults) input;
                    return Defaults.create((Context) value, (DeviceAccount) extra, emptyResults, Options.OFFLINE);
                }
                case 19: {
                    // Kind 19: input pairs an account with encrypted key bytes; value carries the
                    // biometric crypto object and extra carries the key name, IV and context.
                    Tuple pair = (Tuple) input;
                    RenameDeviceTask task = (RenameDeviceTask) extra;
                    DeviceAccount account = (DeviceAccount) pair.first;
                    byte[] encrypted = (byte[]) pair.second;
                    Object result = null;
                    byte[] decrypted = null;
                    // An empty byte array is logged and yields null; a non-empty one with no
                    // cipher fails at requireNonNull with NullPointerException.
                    if (encrypted.length != 0) {
                        CryptoHolder crypto = ((AuthResult) value).cryptoObject;
                        if (crypto != null) {
                            Cipher cipher = crypto.cipher;
                            if (cipher != null) {
                                decrypted = cipher.doFinal(encrypted);
                                result = decrypted;
                            }
                        }
                        Objects.requireNonNull(result);
                        String keyName;
                        byte[] iv;
                        AccountKey key = new AccountKey(keyName = Objects.requireNonNull(task.keyName), decrypted,
                                iv = Objects.requireNonNull(task.iv));
                        Context context = task.context;
                        // The key name, Base64 key and Base64 IV are persisted per account under
                        // "biometric_" plus the account id; apply writes them asynchronously.
                        context.getSharedPreferences("biometric_".concat(account.accountId), 0).edit()
                                .putString("keyName", keyName)
                                .putString("key", Base64.encodeBase64String(decrypted))
                                .putString("iv", Base64.encodeBase64String(iv)).apply();
                        // Success returns a new pair of the account and the rebuilt key.
                        result = new Tuple(account, key);
                    } else {
                        ErrorLogger2.error("Failed to get account key");
                    }
                    return result;
                }
                case 21: {
                    // Kind 21 asks the repository to update the entry named by extra with the
                    // input collection and returns what the repository gives back.
                    Collection collection = (Collection) input;
                    Repository repository = ((StateHolder) value).repository;
                    return repository.update((String) extra, collection);
                }
                default: {
                    // Every remaining kind builds a FilterEntry from the source in value, the
                    // input result and the map in extra, with the flag false.
                    FilterResult filterResult = (FilterResult) input;
                    return new FilterEntry((FilterSource) value, filterResult, (Map) extra, false);
                }
            }
        } catch (Throwable th) {
            // Rethrows the original throwable, checked or not, without wrapping it.
            throw sneakyThrow(th);
        }
    }

    @Override
    public final void accept(Object input) {
        HashMap data = (HashMap) input;
        ContactPresenter presenter = (ContactPresenter) extra;
        final DeviceAccount account = (DeviceAccount) value;
        for (DeviceDetailKey key : (List<DeviceDetailKey>) CollectionUtils.listOf(new DeviceDetailKey[]{
                DeviceDetailKey.RINGNS_HOST, DeviceDetailKey.ACCOUNT_HOSTNAME, DeviceDetailKey.PROXY_SERVER,
                DeviceDetailKey.PROXY_LIST_ENABLED, DeviceDetailKey.PROXY_SERVER_LIST,
                DeviceDetailKey.ACCOUNT_PEER_DISCOVERY, DeviceDetailKey.ACCOUNT_UPNP_ENABLE,
                DeviceDetailKey.TURN_ENABLE, DeviceDetailKey.TURN_SERVER, DeviceDetailKey.TURN_USERNAME,
                DeviceDetailKey.TURN_PASSWORD, DeviceDetailKey.AUDIO_PORT_MIN, DeviceDetailKey.AUDIO_PORT_MAX})) {
            // Only keys present in the input overwrite the account config; absent keys keep their
            // previous values.
            String strValue = (String) data.get(key.key);
            if (strValue != null) {
                account.config.put(key, strValue);
            }
        }
        // UPnP is forced on after the copy, overriding whatever the input supplied.
        account.config.put(DeviceDetailKey.ACCOUNT_UPNP_ENABLE, "true");
        SettingsState mutState = presenter.settings;
        ConversationFileCache cache = presenter.fileCache;
        // The proxy flag comes from the presenter's settings, not from the input map.
        boolean proxyEnabled = mutState.getValue().proxyEnabled;
        account.config.put(DeviceDetailKey.PROXY_ENABLED, proxyEnabled ? "true" : "false");
        if (proxyEnabled) {
            // Push token, topic and platform are written only when the proxy is enabled and a
            // token pair exists.
            Tuple token = ConversationFileCache.getToken();
            if (token != null) {
                account.config.put(DeviceDetailKey.PROXY_PUSH_TOKEN, (String) token.first);
                account.config.put(DeviceDetailKey.PROXY_PUSH_TOPIC, (String) token.second);
                account.config.put(DeviceDetailKey.PROXY_PUSH_PLATFORM, ConversationFileCache.getPlatform());
            }
        }
        presenter.updateView();
        ContactFragment view = (ContactFragment) presenter.getView();
        // With no attached view the config changes stay and the preference refresh is skipped.
        if (view == null) return;
        AccountConfig config = account.config;
        Set keys = config.values.keySet();
        // Every config key that has a matching preference is refreshed from the updated config.
        for (DeviceDetailKey key : (Set<DeviceDetailKey>) keys) {
            Preference pref = view.findPreference(key.key);
            if (pref == null) continue;
            // Two-state keys become checked only when the stored string equals "true".
            if (!key.isTwoState) {
                String value = config.get(key);
                // An empty name-server host shows a resource string as the summary; password
                // preferences never get the raw value as their summary.
                if (key == DeviceDetailKey.RINGNS_HOST && value.length() == 0) {
                    pref.setSummary(view.getString(R.string.account_default_name_server));
                } else if (!(pref instanceof PasswordPreference)) {
                    pref.setSummary(value);
                }
                // Edit-text preferences also get the value as their editable text.
                if (pref instanceof EditTextPreference) ((EditTextPreference) pref).setText(value);
            } else {
                ((TwoStatePreference) pref).setChecked("true".equals(config.get(key)));
            }
        }
    }

    @Override
    public final float lowerBound() {
        // extra must be a Range of Numbers; both bounds are converted to float for zoom checks.
        Comparable lower = ((Range) extra).getLower();
        return ((Number) lower).floatValue();
    }

    @Override
    public final float upperBound() {
        Comparable upper = ((Range) extra).getUpper();
        return ((Number) upper).floatValue();
    }

    @Override
    public final PendingResult getAvailableKeys(CaptureControl callback) {
        // Collects the zoom-ratio key, plus the settings-override key from API 34, and asks the
        // control to remove those parameters.
        CaptureRequest.Key[] keys = new CaptureRequest.Key[1];
        keys[0] = CaptureRequest.CONTROL_ZOOM_RATIO;
        ArrayList y = CollectionUtils.arrayListOf(keys);
        if (Build.VERSION.SDK_INT >= 34) {
            CaptureRequest.Key<Integer> settingsOverride = CaptureRequest.CONTROL_SETTINGS_OVERRIDE;
            y.add(settingsOverride);
        }
        return callback.removeParameters(y);
    }

    @Override
    public final void onBind(Object ignore) {
        // Reads the update code from the item held in value and forwards it to the presenter in
        // extra.
        int operate = ((AvatarFaceUpdate) ((ValueHolder) value).item).update;
        ((ItemPresenter) extra).onItemUpdated(operate);
    }

    @Override
    public final PendingResult createZoomRequest(float zoomRatio, CaptureControl callback) {
        float lowerBound = lowerBound();
        // The bounds check is inclusive: with a range of 1 to 10, zoom 1 and 10 pass and 0.5
        // fails.
        if (zoomRatio <= upperBound() && lowerBound <= zoomRatio) {
            Tuple[] entries = new Tuple[1];
            Float zoomValue = zoomRatio;
            entries[0] = new Tuple(CaptureRequest.CONTROL_ZOOM_RATIO, zoomValue);
            Map requests = MapUtils.mutableMapOf(entries);
            int sdk = Build.VERSION.SDK_INT;
            // From API 34 the zoom override is requested only when the camera lists it among its
            // available settings overrides.
            if (sdk >= 34) {
                CameraProperties characteristicsCompat = ((CameraPropertiesSource) value).properties;
                if (sdk >= 34) {
                    CameraCharacteristics.Key availableOverridesKey = CameraCharacteristics.CONTROL_AVAILABLE_SETTINGS_OVERRIDES;
                    int[] availableSettingsOverrides = (int[]) ((CameraPropertiesImpl) characteristicsCompat).get(availableOverridesKey);
                    if (availableSettingsOverrides != null && ArrayUtils.contains(availableSettingsOverrides,
                            1/*CONTROL_SETTINGS_OVERRIDE_ZOOM*/)) {
                        requests.put(CaptureRequest.CONTROL_SETTINGS_OVERRIDE, 1/*CONTROL_SETTINGS_OVERRIDE_ZOOM*/);
                    }
                }
            }
            // The request is applied at session scope.
            return callback.setParameters(requests, ParameterScope.SESSION);
        }
        // An out-of-range ratio fails with IllegalArgumentException.
        Logger2.fail("Failed requirement.");
        return null;
    }

    @Override
    public final boolean encode(final Object model, final File file, DecodeOptions options) {
        // The model's resource must hold a BitmapDrawable; its bitmap is paired with the store in
        // value and encoding is delegated to the encoder in extra.
        ResourceHandle resource = (ResourceHandle) model;
        BitmapFileEncoder encoder = (BitmapFileEncoder) extra;
        Bitmap bitmap = ((BitmapDrawable) resource.get()).getBitmap();
        BitmapStore store = (BitmapStore) value;
        return encoder.encode(new BitmapHandle(store, bitmap), file, options);
    }

    /**
     * Wraps only non-null listeners that are neither number listeners nor already wrapped;
     * everything else, null included, is returned unchanged.
     */
    public final KeyListener wrapKeyListener(KeyListener listener) {
        return !(listener instanceof NumberKeyListener) && !(listener instanceof EmojiAwareKeyListener) && listener != null && !(listener instanceof NumberKeyListener) ? new EmojiAwareKeyListener(listener) : listener;
    }

    /**
     * Null passes through, and an already wrapped connection is returned as is, so repeated calls
     * never stack wrappers.
     */
    public final EmojiAwareInputConnection wrapInputConnection(InputConnection connection, EditorInfo info) {
        EmojiEditHelper helper = (EmojiEditHelper) extra;
        if (connection == null) {
            return null;
        }
        if (connection instanceof EmojiAwareInputConnection) {
            return (EmojiAwareInputConnection) connection;
        }
        return new EmojiAwareInputConnection(info, connection, helper.editText);
    }

    @Override
    public final Rect getSensorArraySize() {
        // Reads the active sensor array size from the stored camera properties; a missing value
        // throws NullPointerException.
        CameraProperties characteristics = ((CameraPropertiesSource) value).properties;
        CameraCharacteristics.Key<Rect> key = CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE;
        Object rect = ((CameraPropertiesImpl) characteristics).get(key);
        Objects.requireNonNull(rect);
        return (Rect) rect;
    }

    public final void onTypefaceResult(FontResult result) {
        CallbackExecutor executor = (CallbackExecutor) extra;
        FontCallback callback = (FontCallback) value;
        // Status 0 delivers the typeface; any other status is forwarded as an int; both go through
        // the executor so the callback runs there.
        int status = result.status;
        if (status == 0) {
            Typeface typeface = result.typeface;
            executor.execute(new PairTask(callback, typeface, (byte) 5, false));
            return;
        }
        executor.execute(new IntTask(callback, status, (byte) 1));
    }

    @Override
    public final int getFormatCode(DecodeOptions options) {
        // Returns 2 whatever the options are.
        return 2;
    }

    public final void notify(String a) {
        // Calls onClosed on every registered callback with the stub as the session; the string
        // argument is not used.
        for (CameraCaptureSession.StateCallback c : (List<CameraCaptureSession.StateCallback>) ((CallbackRef) extra).callbacks) {
            c.onClosed((CaptureSessionStub) value);
        }
    }

    public final void launch(String a) {
        // Reports a configure failure to every registered callback.
        for (CameraCaptureSession.StateCallback c : (List<CameraCaptureSession.StateCallback>) ((CallbackRef) extra).callbacks) {
            c.onConfigureFailed((CaptureSessionStub) value);
        }
    }

    public final void notifyConfigured(String a) {
        // Reports a successful configuration to every registered callback.
        for (CameraCaptureSession.StateCallback c : (List<CameraCaptureSession.StateCallback>) ((CallbackRef) extra).callbacks) {
            c.onConfigured((CaptureSessionStub) value);
        }
    }

    public final void finishActionMode(SupportActionMode wrapped) {
        // The client callback sees the destroy first, and only then is the host UI torn down.
        ActionModeCallbackWrapper wrapper = (ActionModeCallbackWrapper) value;
        wrapper.callback.onDestroyActionMode(wrapper.wrap(wrapped));
        ActivityDelegate host = (ActivityDelegate) extra;
        // A pending popup show is removed so it cannot run after the mode has ended.
        if (host.actionModePopup != null) host.window.getDecorView().removeCallbacks(host.showActionModePopup);
        if (host.actionModeView != null) {
            // Any running fade is cancelled before a new fade-out starts, so two animations never
            // drive the same view.
            WeakViewAnimator current = host.fadeAnimation;
            if (current != null) current.cancelAnimation();
            WeakViewAnimator animation = new WeakViewAnimator(host.actionModeView);
            animation.setAlpha(0f);
            host.fadeAnimation = animation;
            animation.setListener2(new FadeListener(host, (byte) 2));
        }
        // The mode is cleared before insets and back handling are updated, so both see that no
        // action mode is active.
        host.actionMode = null;
        host.subDecor.requestApplyInsets();
        host.updateBackCallbackState();
    }

    public final boolean prepareActionMode(SupportActionMode wrapped, MenuModel menu) {
        // Insets are requested again before the client prepares its menu.
        View subDecor = ((ActivityDelegate) extra).subDecor;
        subDecor.requestApplyInsets();
        ActionModeCallbackWrapper wrapper = (ActionModeCallbackWrapper) value;
        ActionMode.Callback callback = wrapper.callback;
        WrappedActionMode mode = wrapper.wrap(wrapped);
        SimpleMap menus = wrapper.menus;
        // Wrapped menus are cached per menu model, so repeated prepare calls reuse one wrapper
        // instead of creating a new one each time.
        Menu wrappedMenu = (Menu) menus.get(menu);
        if (wrappedMenu == null) {
            wrappedMenu = new WrappedMenu(wrapper.context, menu);
            menus.put(menu, wrappedMenu);
        }
        return callback.onPrepareActionMode(mode, wrappedMenu);
    }

    public final void openCamera(String cameraId, CameraDevice.StateCallback callback) {
        try {
            CameraThreads threads = (CameraThreads) extra;
            CameraManager manager = (CameraManager) ((CameraManagerSource) value).get();
            // The trace section name is derived from the camera id; finally closes the section
            // even when opening throws.
            String section = CameraIds.format(cameraId) + "#openCamera";
            try {
                Trace.beginSection(section);
                // API 28 and later use the executor overload; older versions deliver callbacks on
                // the background handler.
                if (Build.VERSION.SDK_INT >= 28) {
                    Executor executor = (Executor) threads.backgroundExecutor.getValue();
                    manager.openCamera(cameraId, executor, callback);
                } else {
                    manager.openCamera(cameraId, callback, threads.getBackgroundHandler());
                }
            } finally {
                Trace.endSection();
            }
        } catch (Throwable th) {
            // Checked camera exceptions propagate unchanged through sneakyThrow.
            throw sneakyThrow(th);
        }
    }

    public final void setActive(boolean active) {
        ((SessionImpl21) value).session.setActive(active);
        Iterator iterator = ((ArrayList) extra).iterator();
        if (iterator.hasNext()) {
            throw IteratorErrors.unexpectedElement(iterator);
        }
    }

    public final void setEmojiEnabled(boolean enabled) {
        EmojiWatcher watcher = ((EmojiEditHelper) extra).watcher;
        // Nothing happens when the flag already matches.
        if (watcher.enabled != enabled) {
            if (watcher.initCallback != null) {
                EmojiManager manager = EmojiManager.get();
                EmojiInitCallback initCallback = watcher.initCallback;
                SmallSet callbacks = manager.initCallbacks;
                Preconditions.checkNotNull(initCallback, "initCallback cannot be null");
                ReentrantReadWriteLock lock = manager.initLock;
                lock.writeLock().lock();
                try {
                    // unregister every entry that wraps this callback
                    ArrayList toRemove = new ArrayList<>();
                    SmallSetIterator iterator = new SmallSetIterator(callbacks);
                    while (iterator.hasNext()) {
                        CallbackEntry entry = (CallbackEntry) iterator.next();
                        if (entry.callback == initCallback) {
                            toRemove.add(entry);
                        }
                    }
                    int size = toRemove.size();
                    for (int i = 0; i < size; i++) {
                        callbacks.remove((CallbackEntry) toRemove.get(i));
                    }
                } finally {
                    lock.writeLock().unlock();
                }
            }
            watcher.enabled = enabled;
            // Enabling reprocesses the current text with the manager's current load state;
            // disabling leaves existing text untouched.
            if (enabled) {
                EmojiWatcher.processText(watcher.editText, EmojiManager.get().getLoadState());
            }
        }
    }

    /**
     * The cast to T is erased at runtime, so any throwable, checked or not, is thrown without
     * being declared; the return type only lets callers write throw sneakyThrow(th), and the
     * method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public void applyAttributes(AttributeSet attrs, int defStyleAttr) {
        switch (kind) {
            // Kind 1 rebuilds the seek bar's drawables; every other kind treats value as an
            // EditText.
            case 1: AbsSeekBar seekBar = (AbsSeekBar) value;
                TypedArrayHelper helper = TypedArrayHelper.obtain(defStyleAttr, 0, seekBar.getContext(), attrs, PROGRESS_ATTRS);
                Drawable indeterminate = helper.getDrawableIfKnown(0);
                Drawable outDrawable;
                if (indeterminate != null) {
                    // Each animation frame is rounded and clipped and then set to level 10000, the
                    // maximum, so clipped frames show in full; one-shot mode and frame durations
                    // are copied.
                    if (indeterminate instanceof AnimationDrawable) {
                        AnimationDrawable source = (AnimationDrawable) indeterminate;
                        int frameCount = source.getNumberOfFrames();
                        AnimationDrawable animation = new AnimationDrawable();
                        animation.setOneShot(source.isOneShot());

                        for (int frame = 0; frame < frameCount; ++frame) {
                            Drawable tiled = toRoundedDrawable(source.getFrame(frame), true);
                            tiled.setLevel(10000);
                            animation.addFrame(tiled, source.getDuration(frame));
                        }

                        animation.setLevel(10000);
                        outDrawable = animation;
                    } else {
                        outDrawable = indeterminate;
                    }

                    seekBar.setIndeterminateDrawable(outDrawable);
                }

                // The progress drawable is rounded without clipping at the top level; its progress
                // layers are clipped inside toRoundedDrawable.
                Drawable progress = helper.getDrawableIfKnown(1);
                if (progress != null) {
                    seekBar.setProgressDrawable(toRoundedDrawable(progress, false));
                }

                // Recycling comes after both reads because the helper's attributes are no longer
                // usable afterwards.
                helper.recycle();
                return;
            default:
                EditText editText = (EditText) value;
                TypedArray array =
                        editText.getContext().obtainStyledAttributes(
                                attrs, androidx.appcompat.R.styleable.AppCompatTextView, defStyleAttr, 0);
                boolean enabled = true;
                try {
                    // Emoji support defaults to on; the emojiCompatEnabled attribute can switch it off only when
                    // it is present.
                    if (array.hasValue(androidx.appcompat.R.styleable.AppCompatTextView_emojiCompatEnabled)) {
                        enabled = array.getBoolean(androidx.appcompat.R.styleable.AppCompatTextView_emojiCompatEnabled, true);
                    }
                } finally {
                    array.recycle();
                }
                setEmojiEnabled(enabled);
                return;
        }
    }

    /**
     * Recursively rebuilds the drawable: layer drawables are copied layer by layer, bitmaps become
     * rounded tiled shapes, and any other drawable is returned unchanged.
     */
    public final Drawable toRoundedDrawable(Drawable drawable, boolean clip) {
        if (drawable instanceof LayerDrawable) {
            LayerDrawable layers = (LayerDrawable) drawable;
            int layerCount = layers.getNumberOfLayers();
            Drawable[] tiled = new Drawable[layerCount];

            int i;
            for (i = 0; i < layerCount; ++i) {
                int id = layers.getId(i);
                tiled[i] =
                        toRoundedDrawable(layers.getDrawable(i), id == android.R.id.progress || id == android.R.id.secondaryProgress);
            }

            LayerDrawable result = new LayerDrawable(tiled);

            // Ids, gravity, size and every inset are copied so the new layers lay out exactly like
            // the source.
            for (i = 0; i < layerCount; ++i) {
                result.setId(i, layers.getId(i));
                result.setLayerGravity(i, layers.getLayerGravity(i));
                result.setLayerWidth(i, layers.getLayerWidth(i));
                result.setLayerHeight(i, layers.getLayerHeight(i));
                result.setLayerInsetLeft(i, layers.getLayerInsetLeft(i));
                result.setLayerInsetRight(i, layers.getLayerInsetRight(i));
                result.setLayerInsetTop(i, layers.getLayerInsetTop(i));
                result.setLayerInsetBottom(i, layers.getLayerInsetBottom(i));
                result.setLayerInsetStart(i, layers.getLayerInsetStart(i));
                result.setLayerInsetEnd(i, layers.getLayerInsetEnd(i));
            }

            drawable = result;
        } else if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            Bitmap bitmap = bitmapDrawable.getBitmap();
            // remember the first tile bitmap
            if ((Bitmap) extra == null) {
                extra = bitmap;
            }

            // Eight values give an x and y radius for each of the four corners, all 5 pixels.
            float[] radii = new float[]{5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F};
            RoundRectShape shape = new RoundRectShape(radii, null, null);
            ShapeDrawable shapeDrawable = new ShapeDrawable(shape);
            // The bitmap repeats horizontally and clamps vertically, so it tiles across the width.
            BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
            shapeDrawable.getPaint().setShader(shader);
            // The source's color filter is carried over so tinting survives the conversion.
            shapeDrawable.getPaint().setColorFilter(bitmapDrawable.getPaint().getColorFilter());
            drawable = shapeDrawable;
            if (clip) {
                // Clipping wraps the shape so that the drawable's level controls how much of it is
                // drawn.
                drawable = new ClipDrawable(shapeDrawable, 3, 1);
            }
        }

        return drawable;
    }
}
