/*
 * Bundles many small callbacks and helpers into one class: a byte kind, fixed at construction,
 * picks which branch each interface method runs, and two untyped slots, primary and secondary,
 * hold whatever that kind needs. Besides camera-surface future callbacks, inset handlers, RPC task
 * chaining and a binder register call, some kinds back standalone helpers. These are a lazily
 * built string accumulator, a URL normalizer, view-bounds searches over a reused BoundFlags, a
 * per-holder record map and a pair of synchronized listener maps. Every branch casts the slots
 * without checking, so a method must only be called on a holder built for a matching kind.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.text.format.Formatter;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.WindowInsetsAnimation;
import android.widget.TextView;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.common.util.concurrent.ListenableFuture;

import com.google.android.gms.cloudmessaging.RegisterRequest;
import com.google.android.gms.cloudmessaging.zzd;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.ComplianceOptions;
import com.google.android.gms.common.api.Status;

import cx.ring.R;
import ezvcard.VCard;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.IDN;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;

import net.valdedor.daemon.JamiService;

public final class MultiTypeHolder implements ItemSelectionListener, Mapper, RemoteCall, AsyncTransform, TaskCompleteListener, CompletionHandler, OnApplyWindowInsetsListener {
    /**
     * Each overridden method switches on this value, and any value it does not list falls into
     * that method's default branch.
     */
    public final byte kind;

    /**
     * Type depends on kind: a String for the accumulator methods, the URL for kind 13, a Rect for
     * kind 17, a synchronized map for kind 20, a callback for kinds 15 and 22.
     */
    public Object primary;

    /**
     * For the accumulator methods a non-null value is the pooled StringBuilder; null means no
     * builder has been borrowed yet.
     */
    public Object secondary;

    public MultiTypeHolder(Object primary, Object secondary, byte kind, boolean z) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Kind 16 gets the record map and the long-keyed array used by setCallback,
     * removeCallbackByFlag, clearPendingFlag and removeCallback. Kind 20 gets the two listener
     * maps read by notifyListeners. Every other kind leaves both slots null, which the string
     * methods read as empty.
     */
    public MultiTypeHolder(byte b) {
        this.kind = b;
        switch (b) {
            case 16:
                this.primary = new MenuItemCache(0);
                this.secondary = new LongHolderArray();
                return;
            case 20:
                this.primary = Collections.synchronizedMap(new WeakHashMap());
                this.secondary = Collections.synchronizedMap(new WeakHashMap());
                return;
            default:
                return;
        }
    }

    /**
     * onComplete later removes resultCallback from the secondary map of the given holder, so a
     * null holder is rejected here rather than at completion time.
     */
    public MultiTypeHolder(MultiTypeHolder holder, TaskSource resultCallback) {
        this.kind = (byte) 22;
        this.primary = resultCallback;
        Objects.requireNonNull(holder);
        this.secondary = holder;
    }

    /**
     * Unlike the four-argument constructor, the first argument goes into secondary and the second
     * into primary.
     */
    public MultiTypeHolder(Object secondary, Object primary, byte kind) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    public MultiTypeHolder(URL url) {
        this.kind = (byte) 13;
        this.primary = url;
        // A URL without a query leaves secondary null, which toNormalizedUrl takes as no '?' part
        // at all.
        if (url.getQuery() != null) {
            this.secondary = BuilderPool.borrow().append(((URL) this.primary).getQuery());
        }
    }

    public MultiTypeHolder(BoundsCallback boundsCallback) {
        this.kind = (byte) 15;
        this.primary = boundsCallback;
        // One BoundFlags is reused by every bounds query on this holder; each call rewrites all of
        // its fields before testing.
        BoundFlags boundFlags = new BoundFlags();
        boundFlags.flags = 0;
        this.secondary = boundFlags;
    }

    public MultiTypeHolder(WindowInsetsAnimation.Bounds bounds) {
        this.kind = (byte) 19;
        this.primary = Insets.toCompatInsets(bounds.getLowerBound());
        this.secondary = Insets.toCompatInsets(bounds.getUpperBound());
    }

    public MultiTypeHolder(ViewPager viewPager) {
        this.kind = (byte) 17;
        this.secondary = viewPager;
        // Scratch rectangle reused by onApplyWindowInsets on every pass instead of allocating one.
        this.primary = new Rect();
    }

    @Override
    public final void accept(Object context, Object callback) {
        // Any failure, including checked RemoteException from transact, is rethrown unwrapped
        // through rethrow.
        try {
            CloudMessagingClient cloudMessagingClient = (CloudMessagingClient) this.primary;
            TaskSource resultCallback = (TaskSource) callback;
            com.google.android.gms.common.internal.a client = (CloudMessagingClient2) context;
            RegisterCallbackBinder callbackBinder = new RegisterCallbackBinder(cloudMessagingClient, resultCallback);
            Context context2 = cloudMessagingClient.context;
            // Stays 0 when the package lookup fails, so the request is still sent.
            int i = 0;
            try {
                PackageInfoSource packageWrapper = PackageInfoSource.of(context2);
                String packageName = context2.getPackageName();
                i = packageWrapper.context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
            }
            RegisterRequest registerRequest = (RegisterRequest) this.secondary;
            // Must be set before registerRequest.writeToParcel below, which is what carries it
            // over the binder.
            registerRequest.M = i;
            BinderWrapper binderWrapper = (BinderWrapper) client.h();
            ComplianceOptions complianceOptions = new ComplianceOptions(-1, -1, 0, true);
            Parcelable.Creator<ApiMetadata> creator = ApiMetadata.CREATOR;
            ApiMetadata apiMetadata = new ApiMetadata(complianceOptions, false);
            apiMetadata.C = false;
            boolean z = apiMetadata.C;
            // Only this second metadata object, built from the first with the boolean argument
            // true and the first's flag copied over, is written into the parcel.
            ApiMetadata apiMetadata2 = new ApiMetadata(apiMetadata.A, true);
            apiMetadata2.C = z;
            Parcel obtain = Parcel.obtain();
            // The interface token must come first; the receiving binder checks it before reading
            // the arguments.
            obtain.writeInterfaceToken("com.google.android.gms.cloudmessaging.internal.ICloudMessagingService");
            int marker = ParcelSupport.marker;
            obtain.writeStrongBinder(callbackBinder);
            // A leading 1 marks the following parcelable as present, the usual AIDL layout for a
            // non-null argument.
            obtain.writeInt(1);
            registerRequest.writeToParcel(obtain, 0);
            obtain.writeInt(1);
            apiMetadata2.writeToParcel(obtain, 0);
            Parcel reply = Parcel.obtain();
            try {
                // Transaction code 1 with flags 0 is a blocking call; readException rethrows any
                // exception the remote side wrote into the reply.
                binderWrapper.binder.transact(1, obtain, reply, 0);
                reply.readException();
            } finally {
                // Both parcels go back to the pool even when transact or readException throws.
                obtain.recycle();
                reply.recycle();
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 5:
                ((Throwable) obj).getClass();
                // Kind 5: the incoming value is only null-checked; the stored string is what gets
                // sent.
                CameraPermissionPresenter host = (CameraPermissionPresenter) ((AccountDetailsFragment) this.primary).getPresenter();
                String str = (String) this.secondary;
                DeviceAccount account = host.repository.getCurrentAccount();
                // With no current account nothing is sent.
                if (account != null) {
                    JamiService.updateProfile(account.accountId, str, "", "", "", 0);
                    return;
                }
                return;
            case 9:
                ((Long) obj).getClass();
                MediaPlayer mediaPlayer = (MediaPlayer) this.primary;
                // Milliseconds are truncated to whole seconds, e.g. position 75,500 ms and
                // duration 200,000 ms give 75 and 200, shown as "01:15 / 03:20". Minutes are not
                // wrapped into hours, so 3,725 s shows as "62:05".
                int currentPosition = mediaPlayer.getCurrentPosition() / 1000;
                int duration = mediaPlayer.getDuration() / 1000;
                TextView textView = ((MessageViewHolder) this.secondary).titleText;
                if (textView != null) {
                    textView.setText(String.format(Locale.getDefault(), "%02d:%02d / %02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(currentPosition / 60), Integer.valueOf(currentPosition % 60), Integer.valueOf(duration / 60), Integer.valueOf(duration % 60)}, 4)));
                    return;
                }
                return;
            case 11:
                // Kind 11: the FilterResult is the single format argument, and assigning it inside
                // the getClass call doubles as its null check.
                Object[] objArr = new Object[1];
                (objArr[0] = (FilterResult) obj).getClass();
                TextView textView2 = (TextView) this.primary;
                String string = ((Context) this.secondary).getString(R.string.contact_label);
                string.getClass();
                textView2.setText(String.format(string, Arrays.copyOf(objArr, 1)));
                return;
            default:
                Drawable drawable = (Drawable) obj;
                drawable.getClass();
                AvatarListHolder avatarListHolder = (AvatarListHolder) this.primary;
                // Default kind: the avatar is cached under the entry's key before the adapter
                // refresh, so the refreshed rows can already find it.
                avatarListHolder.avatars.put(((FilterResult) this.secondary).entry.item.key(), (AvatarDrawable) drawable);
                ItemAdapter itemAdapter = avatarListHolder.adapter;
                itemAdapter.getClass();
                itemAdapter.refresh();
                return;
        }
    }

    @Override
    public final Object apply(Object value) {
        switch (this.kind) {
            case 3:
                ContactAccount key = (ContactAccount) value;
                key.getClass();
                // Kind 3: observes the conversation for the incoming key under the stored
                // account's id.
                return ((ConversationController) this.primary).service.findConversation(key, ((DeviceAccount) this.secondary).accountId);
            case 4:
                DeviceAccount account = (DeviceAccount) value;
                account.getClass();
                ConversationModel conversation = account.conversationFor(((ConversationPath) this.primary).conversationUri);
                conversation.getClass();
                ConversationController controller = (ConversationController) this.secondary;
                // Side effect: the controller keeps the looked-up conversation before the update
                // stream is returned.
                controller.conversation = conversation;
                // Integer.MAX_VALUE as the concurrency limit lets every inner stream from the
                // flatMap run at once.
                return conversation.updates.flatMap(new TokenProvider(conversation, controller, account, (byte) 17), Integer.MAX_VALUE).map(new AccountFunction(account, (byte) 6));
            case 10:
                Long l = (Long) value;
                Context context = (Context) this.secondary;
                l.getClass();
                FileTransferInteraction messageItem = (FileTransferInteraction) this.primary;
                TransferState2 transferState2 = messageItem.transferStatus;
                // Only ordinals 7 and 11 add a status text; every other state shows just the total
                // size.
                switch (transferState2.ordinal()) {
                    case 7:
                        long progress = messageItem.progress;
                        // Gives "progress / total - status", e.g. formatted sizes of the bytes
                        // received so far and the full file followed by the state's description.
                        return String.format("%s / %s - %s", Arrays.copyOf(new Object[]{Formatter.formatFileSize(context, progress), Formatter.formatFileSize(context, messageItem.totalSize), TransferStatusText.describe(context, transferState2)}, 3));
                    case 11:
                        return String.format("%s - %s", Arrays.copyOf(new Object[]{Formatter.formatFileSize(context, messageItem.totalSize), TransferStatusText.describe(context, transferState2)}, 2));
                    default:
                        long total = messageItem.totalSize;
                        String formatFileSize = Formatter.formatFileSize(context, total);
                        formatFileSize.getClass();
                        return String.format(formatFileSize, Arrays.copyOf(new Object[0], 0));
                }
            default:
                VCard vCard = (VCard) value;
                vCard.getClass();
                String basePath = ProfileStorage.FOLDER_NAME;
                String str = (String) this.primary;
                File filesDir = ((StoreFactory) this.secondary).context.getFilesDir();
                filesDir.getClass();
                // Default kind: the vCard, the app files directory and the stored string go into a
                // ProfileCallable, which is handed back wrapped in a CallableSource.
                ProfileCallable profileCallable = new ProfileCallable((byte) 3, vCard, filesDir, str);
                return new CallableTask(profileCallable, (byte) 5);
        }
    }

    @Override
    public final void onSuccess(Object value) {
        switch (this.kind) {
            case 0:
                SurfaceFactory surfaceFactory = (SurfaceFactory) value;
                surfaceFactory.getClass();
                ((SurfaceSink) ((LayoutState) this.secondary).surfaceSink).provide(surfaceFactory);
                return;
            case 1:
                // Kind 1: checkPrecondition fails if complete reports false.
                GeneralUtils.checkPrecondition(null, ((CallbackToFutureAdapter.Completer) this.primary).set(null));
                return;
            case 2:
                Void ready = (Void) value;
                Consumer3 consumer3 = (Consumer3) this.primary;
                Surface surface = (Surface) this.secondary;
                // Kind 2 reports result code 0 with the surface; the matching onFailure branch
                // reports code 1 with the same surface.
                consumer3.accept(new SurfaceResult(0, surface));
                return;
            case 6:
                ((CaptureSubmission) this.secondary).completer.set(null);
                return;
            default:
                int code = ((SurfaceResult) value).code;
                // Default kind: code 3 is refused as a surface provided twice; any other code
                // proceeds to release the texture.
                GeneralUtils.checkPrecondition("Unexpected result from SurfaceRequest. Surface was provided twice.", code != 3);
                LogUtils.debug("TextureViewImpl", "SurfaceTexture about to manually be destroyed");
                ((SurfaceTexture) this.primary).release();
                TexturePreview texturePreview = (TexturePreview) ((PreviewHolder) this.secondary).preview;
                // Clearing pendingFuture marks the release as handled on the preview.
                if (texturePreview.pendingFuture != null) {
                    texturePreview.pendingFuture = null;
                    return;
                }
                return;
        }
    }

    /**
     * Shares three states with appendString, takeContent and resetBuffers: empty (both null), a
     * single String in primary, or a pooled builder in secondary, with at most one slot set. A
     * first append stores a String without borrowing, e.g. appendString("a") leaves primary "a". A
     * second append moves that text into a borrowed builder, e.g. appendChar('b') then yields "ab"
     * in secondary and primary null.
     */
    public final void appendChar(char c) {
        StringBuilder sb = (StringBuilder) this.secondary;
        if (sb != null) {
            sb.append(c);
        } else if (((String) this.primary) != null) {
            StringBuilder b = BuilderPool.borrow();
            this.secondary = b;
            b.append((String) this.primary);
            this.primary = null;
            ((StringBuilder) this.secondary).append(c);
        } else {
            this.primary = String.valueOf(c);
        }
    }

    @Override
    public final void onComplete(ResultTask task) {
        ((Map) ((MultiTypeHolder) this.secondary).secondary).remove((TaskSource) this.primary);
    }

    public final void appendString(String str) {
        StringBuilder sb = (StringBuilder) this.secondary;
        if (sb != null) {
            sb.append(str);
        } else if (((String) this.primary) != null) {
            StringBuilder b = BuilderPool.borrow();
            this.secondary = b;
            b.append((String) this.primary);
            this.primary = null;
            ((StringBuilder) this.secondary).append(str);
        } else {
            this.primary = str;
        }
    }

    @Override
    public final Object then(ResultTask task) {
        RpcClient rpcClient = (RpcClient) this.primary;
        Bundle bundle = (Bundle) this.secondary;
        // A failed task is passed through unchanged so its error reaches the caller.
        if (!task.isSuccessful()) {
            return task;
        }
        BaseBundle bundle2 = (Bundle) task.getResult();
        int counter = RpcClient.requestCounter;
        // Only a result bundle holding "google.messenger" triggers a second send of the original
        // bundle; any other result, including null, returns the first task.
        if (bundle2 != null && bundle2.containsKey("google.messenger")) {
            ResultTask sent = rpcClient.send(bundle);
            InlineExecutor executor = InlineExecutor.INSTANCE;
            ResultTask task2 = new ResultTask();
            ContinuationListener continuationListener = new ContinuationListener(executor, MessengerContinuation.INSTANCE, task2);
            // The listener is attached and then flushed, so if the send has already completed the
            // continuation still runs at once on the inline executor.
            sent.listeners.add(continuationListener);
            sent.flushListeners();
            return task2;
        }
        return task;
    }

    public final URL toNormalizedUrl() {
        try {
            String decode;
            String protocol = ((URL) this.primary).getProtocol();
            String userInfo = ((URL) this.primary).getUserInfo();
            String host = ((URL) this.primary).getHost();
            try {
                // Undoes percent escapes in the host so IDN.toASCII sees the real characters
                // before converting them to ASCII.
                decode = URLDecoder.decode(host, UrlEncoding.CHARSET.name());
            } catch (UnsupportedEncodingException e2) {
                ErrorReporter.report(e2);
                decode = null;
            }
            // The URI constructor rebuilds only scheme, user info, host and port; getPort gives -1
            // when none is set, which leaves the port out.
            URI uri = new URI(protocol, userInfo, IDN.toASCII(decode), ((URL) this.primary).getPort(), null, null, null);
            StringBuilder b = BuilderPool.borrow();
            b.append(uri.toASCIIString());
            // Path and fragment encode spaces as %20, the query as '+'. For example, path "/a
            // b/%41%" becomes "/a%20b/%41%25", keeping the valid escape.
            appendEncoded(((URL) this.primary).getPath(), false, b);
            if (((StringBuilder) this.secondary) != null) {
                b.append('?');
                appendEncoded(((StringBuilder) this.secondary).toString(), true, b);
            }
            if (((URL) this.primary).getRef() != null) {
                b.append('#');
                appendEncoded(((URL) this.primary).getRef(), false, b);
            }
            String l = BuilderPool.release(b);
            URL url = new URL(l);
            // The normalized URL replaces primary, so later calls start from it.
            this.primary = url;
            return url;
        } catch (MalformedURLException e) {
            // Any failure returns the stored URL unchanged instead of throwing.
            return (URL) this.primary;
        } catch (URISyntaxException e) {
            return (URL) this.primary;
        } catch (UnsupportedEncodingException e22) {
            return (URL) this.primary;
        }
    }

    /**
     * Walks child indexes from index toward end, excluding end, stepping +1 or -1: index=0, end=5 checks 0..4
     * and index=4, end=-1 checks 4..0. The first child matching flags preferredFlags is returned at once. A child
     * matching fallbackFlags is only remembered, so the fallback is the last such child in scan order. A zero
     * flag set skips that test, and null means no match.
     */
    public final View findViewInDirection(int index, int end, int preferredFlags, int fallbackFlags) {
        BoundFlags boundFlags = (BoundFlags) this.secondary;
        BoundsCallback boundsCallback = (BoundsCallback) this.primary;
        int parentStart = boundsCallback.parentStart();
        int parentEnd = boundsCallback.parentEnd();
        int step = end > index ? 1 : -1;
        View view = null;
        while (index != end) {
            View child = boundsCallback.childAt(index);
            int childStart = boundsCallback.childStart(child);
            int childEnd = boundsCallback.childEnd(child);
            boundFlags.parentStart = parentStart;
            boundFlags.parentEnd = parentEnd;
            boundFlags.childStart = childStart;
            boundFlags.childEnd = childEnd;
            if (preferredFlags != 0) {
                boundFlags.flags = preferredFlags;
                if (boundFlags.matches()) {
                    return child;
                }
            }
            if (fallbackFlags != 0) {
                boundFlags.flags = fallbackFlags;
                if (boundFlags.matches()) {
                    view = child;
                }
            }
            index += step;
        }
        return view;
    }

    public final boolean hasContent() {
        return ((StringBuilder) this.secondary) != null || ((String) this.primary) != null;
    }

    public final boolean isViewFullyVisible(View view) {
        BoundFlags boundFlags = (BoundFlags) this.secondary;
        BoundsCallback boundsCallback = (BoundsCallback) this.primary;
        int parentStart = boundsCallback.parentStart();
        int parentEnd = boundsCallback.parentEnd();
        int childStart = boundsCallback.childStart(view);
        int childEnd = boundsCallback.childEnd(view);
        boundFlags.parentStart = parentStart;
        boundFlags.parentEnd = parentEnd;
        boundFlags.childStart = childStart;
        boundFlags.childEnd = childEnd;
        // A fixed flag set tested against the parent's start and end; the result is whatever
        // matches() reports for that set.
        boundFlags.flags = 24579;
        return boundFlags.matches();
    }

    public final HolderInfo removeCallbackByFlag(ItemHolder holder, int i) {
        MenuItemCache menuItemCache = (MenuItemCache) this.primary;
        HolderRecord record;
        int d = menuItemCache.indexOfKey(holder);
        if (d < 0 || (record = (HolderRecord) menuItemCache.valueAt(d)) == null) {
            return null;
        }
        // Bit 4 selects preInfo and bit 8 postInfo. Asking for a bit the record lacks returns null
        // and changes nothing.
        int i3 = record.flags;
        if ((i3 & i) != 0) {
            int i4 = i3 & (i ^ -1);
            record.flags = i4;
            HolderInfo info;
            if (i == 4) {
                info = record.preInfo;
            } else if (i == 8) {
                info = record.postInfo;
            } else {
                MessageLogger.error("Must provide flag PRE or POST");
                return null;
            }
            // The mask 12 covers both the 4 and 8 bits; once neither remains, the record leaves
            // the map and returns to the pool. The info read above is still returned. For example,
            // flags 12 with i=4 leaves 8 and keeps the record; a later call with i=8 leaves 0 and
            // recycles it.
            if ((i4 & 12) == 0) {
                menuItemCache.removeAt(d);
                record.flags = 0;
                record.preInfo = null;
                record.postInfo = null;
                HolderRecord.pool.release(record);
            }
            return info;
        }
        return null;
    }

    public final void clearPendingFlag(ItemHolder holder) {
        HolderRecord record = (HolderRecord) ((MenuItemCache) this.primary).get(holder);
        if (record == null) {
            return;
        }
        // Clears only the lowest bit and leaves the 4 and 8 bits, so a record is never removed
        // here.
        record.flags &= -2;
    }

    public final void removeCallback(ItemHolder holder) {
        LongHolderArray holderArray = (LongHolderArray) this.secondary;
        // Scans from the end and stops at the first identical holder. The slot is marked DELETED
        // with garbage set, leaving compaction of the array for later rather than shifting entries
        // now.
        for (int g = holderArray.size() - 1; g >= 0; g--) {
            if (holder == holderArray.valueAt(g)) {
                Object[] objArr = holderArray.values;
                Object obj2 = objArr[g];
                Object obj3 = ArrayMarkers.DELETED;
                if (obj2 != obj3) {
                    objArr[g] = obj3;
                    holderArray.garbage = true;
                }
                break;
            }
        }
        HolderRecord record = (HolderRecord) ((MenuItemCache) this.primary).remove(holder);
        if (record != null) {
            record.flags = 0;
            record.preInfo = null;
            record.postInfo = null;
            // The record is reset before going back to the pool so a later obtain starts with no
            // flags or infos.
            HolderRecord.pool.release(record);
        }
    }

    public final void resetBuffers() {
        StringBuilder sb = (StringBuilder) this.secondary;
        if (sb != null) {
            String[] strArr = BuilderPool.padding;
            // Builders longer than 8192 characters are dropped instead of pooled; in both cases
            // this holder no longer refers to one.
            if (sb.length() <= 8192) {
                sb.delete(0, sb.length());
                BuilderPool.builders.offer(sb);
            }
            this.secondary = null;
        }
        this.primary = null;
    }

    public final String takeContent() {
        StringBuilder sb = (StringBuilder) this.secondary;
        if (sb != null) {
            // The built text is kept in primary after the builder goes back to the pool, so a
            // second call returns the same text without a builder.
            this.primary = sb.toString();
            BuilderPool.release((StringBuilder) this.secondary);
            this.secondary = null;
            return (String) this.primary;
        }
        String str = (String) this.primary;
        // Empty content gives "" rather than null.
        return str != null ? str : "";
    }

    public final void notifyListeners(boolean all, Status status) {
        Map map;
        Map map2 = (Map) this.primary;
        // Synchronized maps must be locked while copied; iterating the copies lets callbacks, such
        // as onComplete, change the originals during delivery.
        synchronized (map2) {
            map = new HashMap(map2);
        }
        Map map3;
        Map map4 = (Map) this.secondary;
        synchronized (map4) {
            map3 = new HashMap(map4);
        }
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            // A true all reaches every entry; otherwise only entries whose value is true are used.
            // The first such entry in the first map logs and returns, so the second map is then
            // not delivered to.
            if (all || ((Boolean) entry.getValue()).booleanValue()) {
                entry.getKey().getClass();
                Logger2.log();
                return;
            }
        }
        for (Map.Entry entry2 : (Set<Map.Entry>) map3.entrySet()) {
            if (all || ((Boolean) entry2.getValue()).booleanValue()) {
                ((TaskSource) entry2.getKey()).deliver(new ApiException(status));
            }
        }
    }

    @Override
    public final void onFailure(Throwable th) {
        switch (this.kind) {
            case 0:
                byte target = ((OutputSpec) this.primary).targetType;
                // Kind 0: a cancellation for target type 2 is logged at debug level; any other
                // failure is a warning naming the target.
                if (target == 2 && (th instanceof CancellationException)) {
                    LogUtils.debug("SurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.");
                    return;
                } else {
                    LogUtils.warn("SurfaceProcessorNode", "Downstream node failed to provide Surface. Target: " + ContactSyncer.targetName(target), th);
                    return;
                }
            case 1:
                // Kind 1: cancellation cancels the held future; any other failure still completes
                // the observer, as in onSuccess.
                if (th instanceof RequestCancelled) {
                    GeneralUtils.checkPrecondition(null, ((ListenableFuture) this.secondary).cancel(false));
                    return;
                } else {
                    GeneralUtils.checkPrecondition(null, ((CallbackToFutureAdapter.Completer) this.primary).set(null));
                    return;
                }
            case 2:
                boolean cancelled = th instanceof RequestCancelled;
                // Kind 2 accepts only cancellation; anything else fails the precondition before
                // code 1 is reported.
                GeneralUtils.checkPrecondition("Camera surface session should only fail with request cancellation. Instead failed due to:\n" + th, cancelled);
                Consumer3 consumer3 = (Consumer3) this.primary;
                Surface surface = (Surface) this.secondary;
                consumer3.accept(new SurfaceResult(1, surface));
                return;
            case 6:
                CaptureSubmission submission = (CaptureSubmission) this.secondary;
                CaptureBatch taggedHelper = (CaptureBatch) this.primary;
                // Kind 6: an aborted session reports nothing and leaves the completer unfinished.
                if (!((SessionState) taggedHelper.state).aborted) {
                    Object obj = ((CaptureSettings) ((ArrayList) taggedHelper.requests).get(0)).tagBundle.tags.get("CAPTURE_CONFIG_ID_KEY");
                    // The config id comes from the first request's tags and is -1 when absent.
                    int intValue = obj == null ? -1 : ((Integer) obj).intValue();
                    if (th instanceof CaptureError) {
                        CaptureError captureError = (CaptureError) th;
                        CaptureFailure failure = new CaptureFailure(intValue, captureError);
                        LayoutState layoutState = submission.layoutState;
                        layoutState.getClass();
                        AttributeReader.checkMainThread();
                        CaptureCallbacks captureCallbacks = (CaptureCallbacks) layoutState.callbacks;
                        captureCallbacks.errorListener.accept(failure);
                    } else {
                        // Non-capture errors are wrapped with code 2 so the error listener always
                        // receives a CaptureError.
                        CaptureError captureError = new CaptureError(2, "Failed to submit capture request", th);
                        CaptureFailure failure = new CaptureFailure(intValue, captureError);
                        LayoutState layoutState = submission.layoutState;
                        layoutState.getClass();
                        AttributeReader.checkMainThread();
                        ((CaptureCallbacks) layoutState.callbacks).errorListener.accept(failure);
                    }
                    // Finishes the submission after either error path so waiters are released.
                    submission.completer.set(null);
                    return;
                }
                return;
            default:
                // Default kind treats any failure of the release future as a broken state.
                throw new IllegalStateException("SurfaceReleaseFuture did not complete nicely.", th);
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 8:
                StringBuilder sb = (StringBuilder) this.secondary;
                if (sb != null) {
                    // Kind 8 shows the accumulated text without releasing the builder, unlike
                    // takeContent.
                    return sb.toString();
                }
                String str = (String) this.primary;
                return str != null ? str : "";
            case 19:
                return "Bounds{lower=" + ((Insets) this.primary) + " upper=" + ((Insets) this.secondary) + "}";
            default:
                return super.toString();
        }
    }

    public static boolean isHexDigit(char c) {
        // Only ASCII hex digits count; other Unicode digits are rejected.
        return (c >= '0' && c <= '9') || (c >= 'A' && c <= 'F') || (c >= 'a' && c <= 'f');
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The unchecked cast to the generic T lets a checked exception escape from methods that do
        // not declare it; the declared return value is never produced.
        throw (T) th;
    }

    public MultiTypeHolder(IBinder iBinder) throws RemoteException {
        // getInterfaceDescriptor itself can throw RemoteException when the remote process has
        // died.
        String interfaceDescriptor = iBinder.getInterfaceDescriptor();
        this.kind = (byte) 24;
        // Kind 24 keeps exactly one wrapper: a Messenger in primary or a zzd in secondary, with
        // the other slot null; any other descriptor logs and fails.
        if (Objects.equals(interfaceDescriptor, "android.os.IMessenger")) {
            this.primary = new Messenger(iBinder);
            this.secondary = null;
        } else if (Objects.equals(interfaceDescriptor, "com.google.android.gms.iid.IMessengerCompat")) {
            this.secondary = new zzd(iBinder);
            this.primary = null;
        } else {
            Log.w("MessengerIpcClient", "Invalid interface descriptor: ".concat(String.valueOf(interfaceDescriptor)));
            throw new RemoteException();
        }
    }

    /**
     * queryMode selects query mode, where spaces become '+'. Everything else in printable ASCII, including
     * '/', '?', '&' and '+', is copied as is. Non-ASCII code points and the listed unsafe
     * characters are encoded with UrlEncoding.CHARSET, e.g. "a|b" becomes "a%7Cb".
     */
    public static void appendEncoded(String str, boolean queryMode, StringBuilder sb) throws UnsupportedEncodingException {
        for (int i = 0; i < str.length(); i++) {
            int codePointAt = str.codePointAt(i);
            if (codePointAt == 32) {
                sb.append(!queryMode ? "%20" : '+');
            } else if (codePointAt == 37) {
                // keep an existing %XX escape, otherwise escape the percent sign itself
                if (i < str.length() - 2 && isHexDigit(str.charAt(i + 1)) && isHexDigit(str.charAt(i + 2))) {
                    sb.append('%');
                    sb.append(str.charAt(i + 1));
                    sb.append(str.charAt(i + 2));
                    i += 2;
                } else {
                    sb.append("%25");
                }
            } else if (codePointAt > 127 || "<>\"{}|\\^[]`".indexOf(codePointAt) != -1) {
                sb.append(URLEncoder.encode(new String(Character.toChars(codePointAt)), UrlEncoding.CHARSET.name()));
                // A surrogate pair spans two chars, so the second is skipped after its whole code
                // point is encoded.
                if (Character.charCount(codePointAt) == 2) {
                    i++;
                }
            } else {
                sb.append((char) codePointAt);
            }
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        int i2 = 0;
        switch (this.kind) {
            case 17:
                ViewPager viewPager = (ViewPager) this.secondary;
                WindowInsetsCompat applied = ViewCompat.onApplyWindowInsets(view, insets);
                // Kind 17: if the pager itself consumed the insets, its children are not visited.
                if (applied.isConsumed()) {
                    return applied;
                }
                Rect rect = (Rect) this.primary;
                rect.left = applied.getSystemWindowInsetLeft();
                rect.top = applied.getSystemWindowInsetTop();
                rect.right = applied.getSystemWindowInsetRight();
                rect.bottom = applied.getSystemWindowInsetBottom();
                int childCount = viewPager.getChildCount();
                // Each child gets the same insets, and each side shrinks to the smallest value
                // seen. For example, a left of 10 with children reporting 10 and 0 returns left 0.
                while (i2 < childCount) {
                    WindowInsetsCompat childInsets = ViewCompat.dispatchApplyWindowInsets(viewPager.getChildAt(i2), applied);
                    rect.left = Math.min(childInsets.getSystemWindowInsetLeft(), rect.left);
                    rect.top = Math.min(childInsets.getSystemWindowInsetTop(), rect.top);
                    rect.right = Math.min(childInsets.getSystemWindowInsetRight(), rect.right);
                    rect.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), rect.bottom);
                    i2++;
                }
                return applied.replaceSystemWindowInsets(rect.left, rect.top, rect.right, rect.bottom);
            default:
                OnApplyInsetsListener onApplyInsetsListener = (OnApplyInsetsListener) this.primary;
                ViewPadding savedPadding = (ViewPadding) this.secondary;
                // The listener gets a copy, so changes it makes never alter the saved padding.
                ViewPadding paddingCopy = new ViewPadding(0, 0, 0, 0);
                paddingCopy.start = savedPadding.start;
                paddingCopy.top = savedPadding.top;
                paddingCopy.end = savedPadding.end;
                paddingCopy.bottom = savedPadding.bottom;
                return onApplyInsetsListener.applyInsets(view, insets, paddingCopy);
        }
    }

    public final void setCallback(ItemHolder holder, HolderInfo info) {
        HolderRecord record = (HolderRecord) ((MenuItemCache) this.primary).get(holder);
        if (record == null) {
            // A missing record comes from the pool and is stored, so the first call for a holder
            // creates it.
            record = HolderRecord.obtain();
            ((MenuItemCache) this.primary).put(holder, record);
        }
        record.postInfo = info;
        // Sets the post bit read back by removeCallbackByFlag(holder, 8); earlier pre info and
        // flags are left intact.
        record.flags |= 8;
    }
}
