/*
 * A single multi-purpose class whose behaviour is chosen by the type byte set in each constructor,
 * with three untyped slots holding whatever that mode needs. Several modes are self-contained
 * helpers: a camera crop-region zoom control, an atomic-file writer using ".new" and ".bak"
 * siblings, a loader registry with a recursion guard, a weak-reference resource cache, a
 * dependency-ordered module initializer, and a widget measurement bridge. The remaining modes are
 * callbacks. accept and apply_2 switch on type to update views or start conversation work, and
 * the observer methods f (onNext), a (onComplete) and onError share one registered sink kept in
 * primary. Every method casts the slots to the types its mode expects, so it must only be called
 * on an instance built by the matching constructor.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.net.Uri;
import android.os.Bundle;
import android.os.Trace;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;
import androidx.constraintlayout.core.widgets.analyzer.BasicMeasure;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import cx.ring.account.AccountWizardActivity;
import cx.ring.client.CollabEditorActivity;
import cx.ring.client.ConversationDetailsActivity;
import cx.ring.service.DRingService;
import cx.ring.views.WaveformView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.text.Collator;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import net.valdedor.daemon.JamiService;
import net.valdedor.model.interaction.Interaction;

/**
 * Implements several unrelated callback and helper interfaces at once, and each instance serves
 * only the one role chosen by its constructor. Calling a method meant for another mode fails with
 * a ClassCastException or NullPointerException on the first cast slot.
 */
public final class Scope2 implements Consumer3, MapperFunction, ShortNameObserver, ZoomControl, ValuePredicate {

    //region Fields
    // Selects the behaviour of the shared interface methods.
    public final byte type;
    /**
     * The meaning of the three slots depends on type: in mode 8 they hold the base file, the
     * ".new" file and the ".bak" file, while in mode 27 primary holds the camera pair, secondary
     * the last crop and tertiary the full sensor rectangle.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;
    //endregion

    //region Constructors
    public Scope2(MessageViewHolder aConversationFragment2, Context context, MessageListAdapter observable,
            BubbleType callTypeBase) {
        // Type 20 routes accept to the link-preview branch, which reads the holder from primary,
        // the bubble type from secondary and the context from tertiary.
        type = 20;
        primary = aConversationFragment2;
        tertiary = context;
        secondary = callTypeBase;
    }

    /**
     * Generic constructor for callback modes whose slots are filled by position, with the context
     * always going into tertiary.
     */
    public Scope2(Context context, Object observable, Object consumer, byte _type) {
        this.type = _type;
        tertiary = context;
        primary = observable;
        secondary = consumer;
    }

    /**
     * Generic constructor used by the accept and apply_2 modes, where the three arguments land in
     * primary, secondary and tertiary in the order given.
     */
    public Scope2(Object observable, Object consumer, Object errorConsumer, byte _type) {
        this.type = _type;
        primary = observable;
        secondary = consumer;
        tertiary = errorConsumer;
    }

    /**
     * Type 6 is the resource cache used by cacheEntry and onEntryReleased: primary maps keys to
     * references, and secondary is the queue those references are registered with.
     */
    public Scope2() {
        type = 6;
        // The executor is local and never kept in a field, so the task submitted below keeps
        // running on its single thread with no handle for shutting it down.
        final Executor current = Executors.newSingleThreadExecutor(new ResourceCacheThreadFactory((byte) 0));
        primary = new HashMap<Object, ResourceRef>();
        secondary = new ReferenceQueue<CachedResource>();
        // The task receives this instance, so it shares the same map and queue that the
        // synchronized cache methods guard.
        current.execute(new ResourceCacheCleaner(this, (byte) 0));
    }

    public Scope2(LinearLayout nicknameContainer, TabLayout searchState, MaterialToolbar uris,
            ViewPager2 orientation) {
        // Only the tab layout, toolbar and pager are stored; the LinearLayout argument is not
        // kept.
        type = 7;
        primary = searchState;
        secondary = uris;
        tertiary = orientation;
    }

    public Scope2(DeviceDetailsMapper deviceDetailsMapper) {
        // Type 1 is the loader registry: primary lists the registered entries and secondary is the
        // set of entries currently being built, which findModelLoader and getAllModelLoaders use
        // to stop recursion.
        type = 1;
        primary = new ArrayList<>();
        secondary = new HashSet<>();
        // tertiary is passed on to MultiLoader when more than one loader matches.
        tertiary = deviceDetailsMapper;
    }

    /**
     * Leaves all three slots null, as build and setBackendName expect before the properties are
     * set.
     */
    public Scope2(byte _type) {
        this.type = _type;
    }

    public Scope2(Context context) {
        type = 0;
        // Only the application context is kept, so a singleton built from an activity does not
        // hold that activity.
        tertiary = context.getApplicationContext();
        // secondary collects the discovered initializer classes across loadModules calls, and
        // primary memoizes each created module by its class.
        secondary = new HashSet();
        primary = new HashMap();
    }

    public Scope2(ConstraintWidgetContainer container) {
        // Type 10 reuses one Measure object for every measureWidget call, and primary is
        // rebuilt by collectConstraintWidgets.
        type = 10;
        primary = new ArrayList();
        secondary = new BasicMeasure.Measure();
        tertiary = container;
    }

    public Scope2(CameraPropertiesSource pair) {
        // Type 27 is the zoom control: tertiary receives the full active array rectangle, and
        // secondary stays null until createZoomRequest stores a crop.
        type = 27;
        primary = pair;
        final CameraProperties tie = pair.properties;
        final CameraCharacteristics.Key<Rect> key =
                CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE;
        // These getClass calls throw NullPointerException on a null key or value, so construction
        // fails when the characteristics give no active array size.
        key.getClass();

        // The camera source is cast to CameraPropertiesImpl, so any other CameraProperties
        // implementation fails here.
        Object value = ((CameraPropertiesImpl) tie).get(key);
        value.getClass();

        final Rect sensorSizeRect = (Rect) value;
        tertiary = sensorSizeRect;
    }

    public Scope2(AppComponent currentUserProvider, ProviderBinding optionalProvider) {
        // Type 29 only stores the two providers; none of the methods shown read them.
        type = 29;
        primary = currentUserProvider;
        secondary = optionalProvider;
    }

    public Scope2(ConversationModel conversationModel, SinkRegistry baseSink) {
        // Type 12 is the sink mode: primary starts null and later holds the one SinkEntry added by f
        // (onNext).
        type = 12;
        secondary = conversationModel;
        tertiary = baseSink;
    }

    public Scope2(File file) {
        // Type 8 is the atomic file: for "/data/a.xml" the siblings are "/data/a.xml.new" and
        // "/data/a.xml.bak".
        type = 8;
        primary = file;
        secondary = new File(file.getPath() + ".new");
        tertiary = new File(file.getPath() + ".bak");
    }
    //endregion

    public static volatile Scope2 instance;
    public static final Object LOCK = new Object();
    /**
     * Shared result that findModelLoader returns when the only matching entries were skipped
     * because they were already being built.
     */
    public static final EmptyLoader NO_LOADER = new EmptyLoader((byte) 2);

    /**
     * Double-checked locking: the lock is taken only while instance is still null, and the context
     * passed to any later call is ignored.
     */
    public static Scope2 getInstance(Context context) {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new Scope2(context);
                }
            }
        }
        return instance;
    }

    /**
     * Moves source onto target. A directory at target is deleted first because renaming a file
     * over a directory fails. Both failures are only logged, so callers cannot tell whether the
     * move happened.
     */
    public static void replaceFile(File source, File target) {
        if (target.isDirectory() && !target.delete()) {
            Log.e("AtomicFile", "Failed to delete file which is a directory " + target);
        }
        if (!source.renameTo(target)) {
            Log.e("AtomicFile", "Failed to rename " + source + " to " + target);
        }
    }

    @Override
    public final void c(Disposable2 binding) {
        // onSubscribe: only checks for null; no binding is kept.
        binding.getClass();
    }

    @Override
    public final float lowerBound() {
        return 1.0f;
    }

    @Override
    public final float upperBound() {
        // Reads the camera's maximum digital zoom, falling back to 1.0f when the characteristic is
        // absent.
        final CameraPropertiesSource pair = (CameraPropertiesSource) primary;
        final CameraProperties tie = pair.properties;
        final CameraCharacteristics.Key<Float> maxZoomKey =
                CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM;
        maxZoomKey.getClass();
        final Object fallback = 1.0f;
        final CameraPropertiesImpl characteristics = (CameraPropertiesImpl) tie;
        characteristics.getClass();
        final Object found = characteristics.get(maxZoomKey);
        final Float maxDigitalZoom = (Float) (found != null ? found : fallback);
        final float zoomValue = maxDigitalZoom;
        // The test is true only for zero, or for values so tiny they are within two ulps of zero.
        // For example 0.0f returns 1.0f, while 8.0f passes through and is returned as 8.0f.
        if (Math.abs(zoomValue) < Math.ulp(Math.abs(zoomValue)) * 2.0) {
            if (ErrorLogger.isLoggable(Log.WARN, "CXCP")) {
                Log.w("CXCP",
                        "Invalid max zoom ratio of " + maxDigitalZoom + " detected, defaulting to "
                                + "1.0f");
            }
            return 1.0f;
        }
        return maxDigitalZoom;

    }

    @Override
    public final PendingResult createZoomRequest(float value, CaptureControl checksRequest) {

        float zoomRatio = value;
        checksRequest.getClass();
        final Rect sensorRect = (Rect) tertiary;
        // A zero ratio would divide by zero below, so it is replaced by 1.0f, which gives the full
        // sensor area.
        if (Math.abs(zoomRatio) < Math.ulp(Math.abs(zoomRatio)) * 2.0) {
            if (ErrorLogger.isLoggable(Log.WARN, "CXCP")) {
                Log.w("CXCP", "ZoomCompat: Invalid zoom ratio of " + "0.0f"
                        + " passed in, defaulting to " + "1.0f");
            }
            zoomRatio = 1.0f;
        }

        // Worked example: a 4000x3000 sensor at ratio 2 gives a 2000x1500 crop, left 1000 and top
        // 750, so the rectangle is (1000, 750, 3000, 2250). The float values are truncated to int.
        float cropWidth = sensorRect.width() / zoomRatio;
        float cropHeight = sensorRect.height() / zoomRatio;
        float cropLeft = (sensorRect.width() - cropWidth) / 2f;
        float cropTop = (sensorRect.height() - cropHeight) / 2f;
        final Rect cropRect =
                new Rect((int) cropLeft, (int) cropTop, (int) (cropLeft + cropWidth),
                        (int) (cropTop + cropHeight));
        // The crop is remembered before the request is sent, so getSensorArraySize reports it even if the
        // request later fails.
        secondary = cropRect;
        final Map<CaptureRequest.Key<?>, Object> keyValuesMap =
                Collections.<CaptureRequest.Key<?>, Object>singletonMap(
                        CaptureRequest.SCALER_CROP_REGION, cropRect);
        keyValuesMap.getClass();
        // The single-entry map sets only the crop region key and leaves other request parameters
        // to the request control.
        return checksRequest.setParameters(keyValuesMap, ParameterScope.NORMAL);
    }

    @Override
    public final PendingResult getAvailableKeys(CaptureControl checksRequest) {
        checksRequest.getClass();
        return checksRequest.removeParameters(
                CompatUtils.singletonListOf(CaptureRequest.SCALER_CROP_REGION));
    }

    @Override
    public final Rect getSensorArraySize() {
        final Rect cropRect = (Rect) secondary;
        if (cropRect == null) {
            return (Rect) tertiary;
        } else {
            return cropRect;
        }
    }


    @Override
    public final void f(Object model) {
        // onNext: registers one pending sink for the call, unless one is registered already.
        final CallEvent eventsSubscriberModel = (CallEvent) model;
        eventsSubscriberModel.getClass();

        if ((SinkEntry) primary == null) {
            // The model's own contact is used first, and the conversation's contact only when the
            // model has none.
            FilterState filterState = eventsSubscriberModel.contact;
            if (filterState == null) {
                filterState = ((ConversationModel) secondary).getContact();
                filterState.getClass();
            }
            final String sinkId = eventsSubscriberModel.callId;
            // The sink starts with the contact's current profile value and the OFFLINE option, and
            // its metadata map carries the sink id, with "" in place of a null id.
            final SinkEntry sink = new SinkEntry(eventsSubscriberModel,
                    new FilterResult(filterState, (EmptyResults) filterState.profileSubject.getValue(),
                            null, Options.OFFLINE),
                    Objects.requireNonNull(
                            Collections.singletonMap("sinkId", sinkId == null ? "" : sinkId)),
                    true);
            final SinkRegistry context = (SinkRegistry) tertiary;
            context.getClass();
            context.sinks.add(sink);
            // The whole list is emitted after each change, so subscribers always receive the
            // complete current set rather than a single delta.
            context.sinksSubject.emit(context.sinks);
            // Storing the entry is what lets a (onComplete) and onError find and remove this
            // exact sink later.
            primary = sink;
        }
    }

    @Override
    public final void a() {
        // onComplete: undoes f; with no sink registered this does nothing, so it is safe to call
        // twice.
        final SinkEntry sink = (SinkEntry) primary;
        if (sink != null) {
            final SinkRegistry context = (SinkRegistry) tertiary;
            context.getClass();
            context.sinks.remove(sink);
            context.sinksSubject.emit(context.sinks);
            primary = null;
        }
    }

    /**
     * Fills the shared Measure from the widget, lets the callback measure it, copies the
     * results back onto the widget, and returns whether the callback asked for another pass.
     */
    public final boolean measureWidget(int androidLayoutDirection, BasicMeasure.Measurer measureCallback,
            ConstraintWidget widget) {
        final byte layoutDirection = (byte) androidLayoutDirection;

        final BasicMeasure.Measure measurer = (BasicMeasure.Measure) secondary;
        final DimensionBehaviour[] originalDimensionBehaviours = widget.mListDimensionBehaviors;
        final int[] originalDimensionRatioSides = widget.mResolvedMatchConstraintDefault;

        // The two entries of mListDimensionBehaviors are read as the horizontal and vertical
        // modes, and the widget's current size is the starting width and height.
        measurer.horizontalBehavior = originalDimensionBehaviours[0];
        measurer.verticalBehavior = originalDimensionBehaviours[1];

        measurer.horizontalDimension = widget.getWidth();
        measurer.verticalDimension = widget.getHeight();
        measurer.measuredNeedsSolverPass = false;
        measurer.measureStrategy = layoutDirection;

        final boolean isMatchConstraintLayoutDirectionWidth =
                measurer.horizontalBehavior == DimensionBehaviour.MATCH_CONSTRAINT;
        final boolean isMatchConstraintLayoutDirectionHeight =
                measurer.verticalBehavior == DimensionBehaviour.MATCH_CONSTRAINT;
        // An axis is treated as FIXED when it is MATCH_CONSTRAINT, the dimension ratio is positive
        // and the matching resolved match-constraint default is 4 (ratio resolved). For example,
        // horizontal MATCH_CONSTRAINT with ratio 1.5 and default[0] 4 makes the horizontal
        // behaviour FIXED, while the vertical one stays as read.
        boolean isMatchConstraintLayoutDirectionRatioWidth =
                isMatchConstraintLayoutDirectionWidth
                        && widget.mDimensionRatio > 0.0f;
        boolean isMatchConstraintLayoutDirectionRatioHeight =
                isMatchConstraintLayoutDirectionHeight
                        && widget.mDimensionRatio > 0.0f;

        if (isMatchConstraintLayoutDirectionRatioWidth && originalDimensionRatioSides[0] == 4) {
            measurer.horizontalBehavior = DimensionBehaviour.FIXED;
        }
        if (isMatchConstraintLayoutDirectionRatioHeight && originalDimensionRatioSides[1] == 4) {
            measurer.verticalBehavior = DimensionBehaviour.FIXED;
        }

        measureCallback.measure(widget, measurer);
        widget.setWidth(measurer.measuredWidth);
        widget.setHeight(measurer.measuredHeight);
        widget.setHasBaseline(measurer.measuredHasBaseline);
        // Setting the baseline distance also sets hasBaseline to whether it is positive.
        widget.setBaselineDistance(measurer.measuredBaseline);
        // Resetting the strategy marks the shared measurer as idle before the next widget reuses
        // it.
        measurer.measureStrategy = (byte) 0;
        return measurer.measuredNeedsSolverPass;
    }

    /**
     * Re-sizes the container while its minimum width and height are temporarily zero, then
     * restores them, and finally sets the pass number on the container in tertiary and lays it
     * out.
     */
    public final void applyLayoutParams(ConstraintWidgetContainer container, int dirEnum, int widthModeEnum,
            int heightModeEnum) {
        final ConstraintWidgetContainer legacyBuilder = container;
        legacyBuilder.getClass();
        int baseLeft = legacyBuilder.getMinWidth();
        int baseTop = legacyBuilder.getMinHeight();
        legacyBuilder.setMinWidth(0);
        legacyBuilder.setMinHeight(0);
        legacyBuilder.setWidth(widthModeEnum);
        legacyBuilder.setHeight(heightModeEnum);
        // Saved values are clamped to zero or more on restore; for example, a saved -5 and 12 come
        // back as 0 and 12.
        if (baseLeft < 0) {
            legacyBuilder.setMinWidth(0);
        } else {
            legacyBuilder.setMinWidth(baseLeft);
        }
        if (baseTop < 0) {
            legacyBuilder.setMinHeight(0);
        } else {
            legacyBuilder.setMinHeight(baseTop);
        }
        ConstraintWidgetContainer layoutDirection = (ConstraintWidgetContainer) tertiary;
        layoutDirection.setPass(dirEnum);
        layoutDirection.layout();
    }

    /**
     * Rebuilds primary with the children that have MATCH_CONSTRAINT on either axis, keeping child
     * order, then marks the container's graph dirty so it is recomputed.
     */
    public final void collectConstraintWidgets(ConstraintWidgetContainer container) {
        final ArrayList<ConstraintWidget> constraintWidgetContainer = (ArrayList<ConstraintWidget>) primary;
        constraintWidgetContainer.clear();
        for (int i = 0; i < container.mChildren.size(); i++) {
            final ConstraintWidget child = container.mChildren.get(i);
            if (child.mListDimensionBehaviors[0] == DimensionBehaviour.MATCH_CONSTRAINT
                    || child.mListDimensionBehaviors[1] == DimensionBehaviour.MATCH_CONSTRAINT) {
                constraintWidgetContainer.add(child);
            }
        }
        container.invalidateGraph();
    }

    @Override
    public final boolean test(Object o) {
        KeyedEntry key = (KeyedEntry) o;
        key.getClass();
        return key.key.equals(primary) && key.scope.equals(secondary) && key.owner.equals(
                ((OwnerHolder) tertiary).owner);
    }

    /**
     * Writing goes to the ".new" file. A leftover ".bak" file is first renamed back over the base
     * file, so an earlier unfinished write is rolled back before a new one starts.
     */
    public final FileOutputStream openForWrite() throws IOException {
        final File baseFile = (File) secondary;
        final File backupFile = (File) tertiary;

        if (backupFile.exists()) {
            replaceFile(backupFile, (File) primary);
        }

        // Try to make every directories along the path so that we can create the file.
        try {
            return new FileOutputStream(baseFile);
        } catch (FileNotFoundException e) {
            // The first open fails when the parent directory is missing, so the directories are
            // created and the open is retried once; a second failure is rethrown as IOException
            // with the cause attached.
            if (baseFile.getParentFile().mkdirs()) {
                try {
                    return new FileOutputStream(baseFile);
                } catch (FileNotFoundException e2) {
                    throw new IOException("Failed to create new file " + baseFile, e2);
                }
            }
            ThrowingCallbacks.throwIoException(baseFile, "Failed to create directory for ");
            return null;
        }
    }

    /**
     * Collects the names of missing required properties into one message. For example, with both
     * missing the message ends in " backendName priority"; secondary, the byte array, is optional
     * and may be null.
     */
    public final TransportInfo build() {
        String missing;
        if ((String) primary == null) {
            missing = " backendName";
        } else {
            missing = "";
        }
        if ((EventPriority) tertiary == null) {
            missing = missing.concat(" priority");
        }
        if (missing.isEmpty()) {
            return new TransportInfo((String) primary, (byte[]) secondary, (EventPriority) tertiary);
        }
        ErrorLogger2.fail("Missing required properties:".concat(missing));
        return null;
    }

    /**
     * A null name is rejected with a NullPointerException instead of being stored.
     */
    public final void setBackendName(String backendName) {
        if (backendName != null) {
            primary = backendName;
            return;
        }
        Preconditions2.throwNullPointer("Null backendName");
    }

    @Override
    public final void accept(Object obj) {
        // The branch is chosen by the constructor's type, and every type not listed below falls
        // through to the conversation-details branch in default.
        switch (type) {
            // Binds one account row: the binding pairs the account with its profile, primary is
            // the adapter, secondary the account whose subtitle is shown, and tertiary the row
            // holder.
            case 2: {
                ContactBinding binding = (ContactBinding) obj;
                AccountSpinnerHolder holder = (AccountSpinnerHolder) tertiary;
                binding.getClass();
                Object second = binding.second;
                Object first = binding.first;
                ItemListAdapter2 adapter = (ItemListAdapter2) primary;
                DeviceAccount currentAccount = (DeviceAccount) secondary;
                String defaultLabel = adapter.footerText;
                AccountConfig config = currentAccount.config;
                DeviceDetailKey hostnameKey = DeviceDetailKey.ACCOUNT_HOSTNAME;
                config.get(hostnameKey);
                currentAccount.config.get(hostnameKey);
                boolean noHostname = currentAccount.config.get(hostnameKey).length() == 0;
                String subtitle;
                // A SIP account with an empty hostname has no useful URI, so the adapter's default
                // label is shown instead of the display URI.
                if (currentAccount.isSip() && noHostname) {
                    subtitle = defaultLabel.toString();
                } else {
                    subtitle = currentAccount.getUri(true);
                }
                AccountItemBinding itemBinding = holder.binding;
                TextView subtitleView = itemBinding.subtitle;
                TextView titleView = itemBinding.title;
                ImageView avatarView = itemBinding.avatar;
                Context context = itemBinding.root.getContext();
                context.getClass();
                DeviceAccount account = (DeviceAccount) first;
                EmptyResults emptyResults = (EmptyResults) second;
                avatarView.setImageDrawable(
                        AvatarFactory.create(context, account, emptyResults, account.isEnabled()));
                String name = emptyResults.name;
                // The title falls back in order: profile display name, registered name, alias,
                // then a fixed string that depends on whether the account is SIP.
                if (name == null) {
                    name = "";
                }
                if (name.length() == 0) {
                    name = Objects.toString(account.getRegisteredName(), "");
                    if (name.length() == 0) {
                        name = account.config.get(DeviceDetailKey.ACCOUNT_ALIAS);
                        if (name.length() == 0) {
                            name = account.isSip() ? adapter.getContext().getString(cx.ring.R.string.account_sip_default_name)
                                    : adapter.getContext().getString(cx.ring.R.string.account_default_name);
                            name.getClass();
                        }
                    }
                }
                titleView.setText(name);
                // The subtitle is hidden when it would only repeat the title text.
                if (Logger2.equal(titleView.getText(), subtitle)) {
                    subtitleView.setVisibility(View.GONE);
                } else {
                    subtitleView.setVisibility(View.VISIBLE);
                    subtitleView.setText(subtitle);
                }
                break;
            }
            case 4: {
                // Passes the received string to updateProfile with the account id from secondary,
                // the value in tertiary and the format "PNG".
                String contactUrl = (String) obj;
                contactUrl.getClass();
                LifecycleActivity aAccountWizardActivity = (AccountWizardActivity) primary;
                String wizardTag = AccountWizardActivity.TAG;
                DeviceAccount account = ((DeviceAccount) secondary);
                String accountId = account.accountId;
                String password = (String) tertiary;
                aAccountWizardActivity.lifecycleManager.updateProfile(accountId, password, contactUrl,
                        "PNG");
                break;
            }
            case 5: {
                // Shows a confirmation dialog whose message includes the received name; only the
                // positive button passes primary and the conversation on to ConfirmConversationListener.
                String username = (String) obj;
                username.getClass();
                final Context context = (Context) tertiary;
                AlertDialogBuilder builder = new AlertDialogBuilder(context);
                builder.setTitle(
                        cx.ring.R.string.details_accept);
                builder.params.message = context.getString(
                        2132017194, username);
                ContactLoader example2BaseActivity = (ContactLoader) primary;
                final ConversationModel conversationModel = (ConversationModel) secondary;
                builder.setPositiveButton(android.R.string.ok,
                        new ConfirmConversationListener(example2BaseActivity, conversationModel, (byte) 1));
                builder.setNegativeButton(android.R.string.cancel,
                        new CancelClickListener((byte) 1));
                builder.show();
                break;
            }
            case 14: {
                String contactUrl = (String) obj;
                Context context = (Context) tertiary;
                contactUrl.getClass();
                // An empty id is treated as a failure from the daemon: it is logged and a toast is
                // shown. A non-empty id opens the editor with the session in primary and the
                // string in secondary.
                if (contactUrl.length() == 0) {
                    String tag = CollabEditorActivity.TAG;
                    tag.getClass();
                    // Logging requires the log service to be set; if it is not, throwUninitialized
                    // throws before the error is logged.
                    if (AppLog.mLogService == null) {
                        Logger2.throwUninitialized("mLogService");
                        throw null;
                    }
                    Log.e(tag, "create: the daemon returned no document id");
                    Toast.makeText(context, cx.ring.R.string.collab_create_failed, 0).show();
                } else {
                    String editorTag = CollabEditorActivity.TAG;
                    context.startActivity(BackendRunner.editorIntent(context, (ConversationPath) primary,
                            contactUrl, (String) secondary));
                }
                break;
            }

            case 15: {
                // Rebuilds the conversation picker from the list. Primary is the dialog, secondary
                // the set of contact keys to leave out, and tertiary the collator used for
                // sorting.
                List<ConversationItem> list = (List<ConversationItem>) obj;
                ConversationSelectDialogV2 uri = (ConversationSelectDialogV2) primary;
                list.getClass();
                String charSequence;
                // The first item's account becomes the current account; an empty list gives a null
                // account, so no item passes the filter below.
                ConversationItem firstItem = (ConversationItem) UrlUtils.firstOrNull(list);
                if (firstItem != null) {
                    charSequence = firstItem.accountId;
                } else {
                    charSequence = null;
                }
                String title = uri.currentAccountId;
                AbstractCollection result = uri.selection;
                // The selection is cleared only when the account actually changes between two
                // non-null ids.
                if (title != null && charSequence != null && !title.equals(charSequence)) {
                    result.clear();
                }
                uri.currentAccountId = charSequence;
                List<ConversationItem> arrayList = new ArrayList<>();
                for (ConversationItem candidate : list) {
                    if (Logger2.equal(candidate.accountId, charSequence)) {
                        arrayList.add(candidate);
                    }
                }
                Set states = (Set) secondary;
                ArrayList<ConversationGroup> arrayList2 = new ArrayList<>();
                for (ConversationItem item : arrayList) {
                    ConversationManager conversationFacade2 = uri.mConversationFacade;
                    if (conversationFacade2 == null) {
                        Logger2.throwUninitialized("mConversationFacade");
                        throw null;
                    }

                    ConversationModel itemPendingConversation = null;
                    DeviceAccount ac = conversationFacade2.accountManager.getAccount(item.accountId);
                    if (ac != null) {
                        itemPendingConversation = ac.getConversation(item.uri);
                    }

                    Map callStates = null;
                    if (itemPendingConversation != null) {
                        callStates = itemPendingConversation.roles;
                    }
                    // A missing conversation or a null state map is replaced by an empty result,
                    // so every lookup below returns null.
                    if (callStates == null) {
                        callStates = EmptyResult.INSTANCE;
                    }
                    List filter;
                    // One-to-one and legacy items use their main contact. Writable swarms use only
                    // the members whose role maps to 1, 2 or 3 through MemberRoleSwitchMap's table. Any
                    // other item gets no candidates and is skipped.
                    if (item.mode == ConversationMode.Legacy || item.mode == ConversationMode.OneToOne) {
                        FilterResult state = item.getMainContact();
                        if (state != null) {
                            filter = CompatUtils.singletonListOf(state);
                        } else {
                            filter = EmptyItems.INSTANCE;
                        }
                    } else {
                        if (item.mode.isSwarm() && !item.readOnly) {
                            List<FilterResult> stateRegisteredCalls = new ArrayList<>();
                            for (Object member : item.contacts) {
                                FilterResult filterResult = (FilterResult) member;
                                MemberRole callState = (MemberRole) callStates.get(
                                        filterResult.contact.uri.getRawUriString());
                                int mappedState;
                                if (callState == null) {
                                    mappedState = -1;
                                } else {
                                    mappedState = MemberRoleSwitchMap.$SwitchMap$unnamed$MemberRole[callState.ordinal()];
                                }
                                if (mappedState == 1 || mappedState == 2 || mappedState == 3) {
                                    stateRegisteredCalls.add(filterResult);
                                }
                            }

                            filter = stateRegisteredCalls;
                        } else {
                            filter = null;
                        }
                    }

                    List<FilterResult> filtered = null;
                    if (filter != null) {
                        filtered = new ArrayList<>();
                        for (Object candidate : filter) {
                            FilterResult filterResult = (FilterResult) candidate;
                            // The user's own contact and any contact whose key is in the excluded
                            // set are dropped.
                            if (!filterResult.contact.isUser
                                    && !states.contains(filterResult.contact.uri.getUri())) {
                                filtered.add(filterResult);
                            }
                        }
                    }
                    if (filtered != null) {
                        Set<ContactAccount> contacts = new HashSet<>();
                        List<FilterResult> dedupedList = new ArrayList<>();
                        for (FilterResult filterResult : filtered) {
                            // Duplicate contact URIs inside one item keep only their first
                            // occurrence, and an item left with no contacts produces no group.
                            if (contacts.add(filterResult.contact.uri)) {
                                dedupedList.add(filterResult);
                            }
                        }
                        if (dedupedList.isEmpty()) {
                            filtered = null;
                        } else {
                            filtered = dedupedList;
                        }
                    }

                    ConversationGroup conversationGroup;
                    if (filtered != null) {
                        conversationGroup = new ConversationGroup(item, filtered);
                    } else {
                        conversationGroup = null;
                    }

                    if (conversationGroup != null) {
                        arrayList2.add(conversationGroup);
                    }
                }
                Set<ContactAccount> contacts = new HashSet<>();
                List<ConversationGroup> dedupedList = new ArrayList<>();
                for (ConversationGroup conversationGroup : arrayList2) {
                    ContactAccount c;
                    // Groups are then deduplicated across items: swarms by their own URI, other
                    // items by the URI of their first contact, keeping the first group seen.
                    if (conversationGroup.item.mode.isSwarm()) {
                        c = conversationGroup.item.uri;
                    } else {
                        c = ((FilterResult) UrlUtils.first(conversationGroup.contacts)).contact.uri;
                    }
                    if (contacts.add(c)) {
                        dedupedList.add(conversationGroup);
                    }
                }
                // Sorting uses the collator so group order follows locale rules rather than raw
                // string order.
                ConversationTitleComparator mn = new ConversationTitleComparator((Collator) tertiary, (byte) 0);

                final List<ConversationGroup> sortedGroupedConversations =
                        (List<ConversationGroup>) CollectionUtils.sortedWith(dedupedList,
                                new SortComparator(mn, (byte) 1));
                uri.groups = sortedGroupedConversations;
                final ArrayList conversations = new ArrayList<>();
                for (ConversationGroup group : sortedGroupedConversations) {
                    CollectionUtils.addAll(group.keys, conversations);
                }
                // The selection keeps only the keys still present in some visible group, so hidden
                // conversations cannot stay selected.
                result.retainAll(UrlUtils.toSet(conversations));

                // The list is refreshed before the selection so the selection state is applied to
                // the new groups.
                uri.refreshList();
                uri.refreshSelection();

                break;
            }
            case 16: {
                ContactBinding binding1 = (ContactBinding) obj;
                ConversationDetailsFragment2 con = (ConversationDetailsFragment2) secondary;
                binding1.getClass();
                Object first = binding1.first;
                first.getClass();
                // The first binding value must be a non-null String; the name row is shown only
                // when that name is not empty.
                String name = (String) first;
                ContactAccount contactModel = (ContactAccount) binding1.second;
                SearchBar2 registeredNameSuccess = (SearchBar2) primary;
                ((ConstraintLayout) registeredNameSuccess.contactRow)
                        .setVisibility(name.length() > 0 ? View.VISIBLE : View.GONE);
                ((TextView) registeredNameSuccess.valueText).setText(name);
                ((TextView) registeredNameSuccess.labelText).setText(contactModel.getRawUriString());
                View actionView = (TextView) registeredNameSuccess.detailText;
                // Each button gets its own listener built from the fragment in secondary and the
                // contact; the action button also receives the conversation from tertiary.
                actionView.setOnClickListener(
                        new ContactDetailsClickListener(con, (ConversationModel) tertiary,
                                contactModel, (byte) 1));
                ((ImageView) registeredNameSuccess.indicatorImage).setOnClickListener(
                        new ContactDetailsClickListener(con, name, contactModel, (byte) 2));
                ((ImageView) registeredNameSuccess.iconImage).setOnClickListener(
                        new ViewClickListener(con, contactModel,
                                (byte) 7));
                break;
            }
            case 17: {
                float[] amplitudes = (float[]) obj;
                amplitudes.getClass();
                // An empty amplitude array is ignored. Otherwise the amplitudes are cached in the
                // adapter under the interaction id in secondary before being drawn, so the view
                // can be refilled without recomputing them.
                if (amplitudes.length != 0) {
                    String interactionId = (String) secondary;
                    MessageListAdapter fileTransferViewModel = (MessageListAdapter) primary;
                    fileTransferViewModel.waveforms.put(interactionId, amplitudes);
                    final WaveformView view = (WaveformView) tertiary;
                    view.setAmplitudes(amplitudes);
                }
                break;
            }
            case 19: {
                // The Long argument is only null-checked; the text comes from the transfer in
                // secondary. This depends on the ordinal of the status, so reordering
                // TransferState2 changes which branch runs.
                Long dataTransferEvent3 = (Long) obj;
                Context conversationViewModel2 = (Context) tertiary;
                FileTransferInteraction item = (FileTransferInteraction) secondary;
                dataTransferEvent3.getClass();
                final TextView timestampView = ((MessageViewHolder) primary).durationText;
                if (timestampView != null) {
                    final TransferState2 writeFilter2 = item.transferStatus;
                    int deliveryStatusByte = writeFilter2.ordinal();
                    String text;
                    // Ordinal 7 shows total, progress and status, for example a total of 2.0 MB
                    // and progress of 512 kB followed by the status text. Every other ordinal
                    // shows only the formatted progress size.
                    if (deliveryStatusByte != 7) {
                        final long writeFileTransferInfoFilter = item.progress;
                        if (deliveryStatusByte != 11) {
                            // For ordinals other than 11 the size string goes through
                            // String.format with no arguments, while ordinal 11 uses it unchanged.
                            Object[] testContext2 = new Object[0];
                            String str = Formatter.formatFileSize(conversationViewModel2,
                                    writeFileTransferInfoFilter);
                            str.getClass();
                            text = String.format(str, Arrays.copyOf(testContext2, 0));
                        } else {
                            text = Formatter.formatFileSize(conversationViewModel2,
                                    writeFileTransferInfoFilter);
                        }
                    } else {
                        final Object[] testContext2 = new Object[3];
                        testContext2[0] = Formatter.formatFileSize(conversationViewModel2,
                                item.totalSize);
                        testContext2[1] =
                                Formatter.formatFileSize(conversationViewModel2, item.progress);
                        testContext2[2] =
                                TransferStatusText.describe(conversationViewModel2, writeFilter2);
                        final Object[] args = Arrays.copyOf(testContext2, 3);
                        final String str3 = "%s / %s - %s";
                        text = String.format(str3, args);
                    }
                    timestampView.setText(text);
                }
                break;
            }
            case 20: {
                ShareData preview = (ShareData) obj;
                Context element2 = (Context) tertiary;
                preview.getClass();
                String remoteMessageInfo = preview.description;
                String imageSrc = preview.imageUrl;
                MessageViewHolder holder1 = (MessageViewHolder) primary;
                View view = holder1.attachmentContainer;
                TextView description = holder1.detailText;
                // Nothing is bound when the holder has no attachment container or no image view.
                if (view != null) {
                    AppLog.debug(MessageListAdapter.TAG, "got preview " + preview);
                    ImageView image = holder1.image;

                    if (image != null) {
                        // A non-empty image URL is loaded into the image view with a center crop;
                        // an empty URL hides the image view.
                        if (imageSrc.length() > 0) {
                            // has image
                            final GlideRequest request = com.bumptech.glide.a.d(
                                    element2).e(
                                    Drawable.class).E(imageSrc);
                            request.getClass();
                            request.centerCrop()
                                    .C(image);
                            image.setVisibility(View.VISIBLE);
                        } else {
                            // no image
                            image.setVisibility(View.GONE);
                        }


                        // has text
                        final TextView label = holder1.labelText;
                        if (label != null) {
                            label.setText(preview.title);
                        }

                        if (remoteMessageInfo.length() > 0) {
                            // has description
                            if (description != null) {
                                description.setVisibility(View.VISIBLE);
                                description.setText(remoteMessageInfo);
                            }
                        } else {
                            // no description
                            if (description != null) {
                                description.setVisibility(View.GONE);
                            }
                        }

                        // The container background depends on the ordinal of the bubble type, with
                        // 0 or 1 using one drawable and 2 or 3 another. Any other ordinal reports
                        // an unhandled branch and returns before the container is made visible or
                        // clickable.
                        switch (((BubbleType) secondary).ordinal()) {
                            case 0:
                            case 1:
                                view.setBackgroundResource(cx.ring.R.drawable.conversation_preview_first);
                                break;
                            case 2:
                            case 3:
                                view.setBackgroundResource(cx.ring.R.drawable.conversation_preview_next);
                                break;
                            default:
                                Failures.noWhenBranchMatched();
                                return;
                        }

                        // open link on click/preview
                        view.setVisibility(View.VISIBLE);
                        // Only the host part of the preview URL is shown as text, while the click
                        // listener receives the full parsed URI.
                        final Uri uri2 = Uri.parse(preview.baseUrl);
                        uri2.getClass();
                        TextView textView = holder1.extraText;
                        if (textView != null) {
                            textView.setText(uri2.getHost());
                        }
                        view.setOnClickListener(
                                new ViewClickListener(element2, uri2,
                                        (byte) 9));
                    }
                }
                break;
            }
            default: {
                // Binds the conversation details header: primary is the binding, secondary the
                // activity and tertiary the conversation model.
                ConversationItem item = (ConversationItem) obj;
                ConversationModel conversation = (ConversationModel) tertiary;
                item.getClass();
                ConversationDetailsBinding detailsBinding = (ConversationDetailsBinding) primary;
                ImageView avatar = (ImageView) detailsBinding.avatar;
                View videoCall = (ImageView) detailsBinding.videoCall;
                View audioCall = (ImageView) detailsBinding.audioCall;
                View addMember = (ImageView) detailsBinding.addMember;
                View actions = (LinearLayout) detailsBinding.actions;
                AvatarBuilder avatarBuilder = new AvatarBuilder();
                avatarBuilder.withItem(item);
                avatarBuilder.circular = true;
                ConversationDetailsActivity activity = (ConversationDetailsActivity) secondary;
                avatar.setImageDrawable(avatarBuilder.build(activity));
                // The title is also stored on the activity, so the activity's copy matches the
                // header text.
                String conversationTitle = activity.conversationTitle = item.title;
                TextView titleView = (TextView) detailsBinding.title;
                titleView.setText(conversationTitle);
                // A conversation with a pending request gets no actions and no click handlers on
                // the title or avatar.
                if (item.pendingRequest != null) {
                    actions.setVisibility(View.GONE);
                    titleView.setOnClickListener(null);
                    avatar.setOnClickListener(null);
                } else {
                    ConversationMode mode = item.mode;
                    if (mode != ConversationMode.OneToOne && mode != ConversationMode.Legacy) {
                        // The single & evaluates both sides, so isReadOnly is called even for
                        // non-group conversations. Only writable groups get the add-member button.
                        if (item.isGroup() & !conversation.isReadOnly()) {
                            addMember.setVisibility(View.VISIBLE);
                            titleView.setOnClickListener(new GroupHeaderClickListener(activity, (byte) 3));
                            avatar.setOnClickListener(new GroupHeaderClickListener(activity, (byte) 4));
                        } else {
                            audioCall.setOnClickListener(new ConversationHeaderClickListener(activity, conversation, (byte) 2));
                            videoCall.setOnClickListener(new ConversationHeaderClickListener(activity, conversation, (byte) 3));
                            avatar.setOnClickListener(new GroupHeaderClickListener(activity, (byte) 5));
                            titleView.setOnClickListener(new ViewClickListener(activity, item, (byte) 11));
                        }
                    } else {
                        FilterState contact = conversation.getContact();
                        contact.getClass();
                        // Banned contacts and requests get no title or avatar handlers and have
                        // their action row hidden. The audio and video call buttons below are
                        // wired in every case.
                        if (!contact.isBanned() && !conversation.isRequest()) {
                            titleView.setOnClickListener(new ContactDetailsClickListener(activity, item, conversation, (byte) 5));
                            avatar.setOnClickListener(new ConversationHeaderClickListener(conversation, activity, (byte) 1));
                        } else {
                            actions.setVisibility(View.GONE);
                        }
                        addMember.setVisibility(View.GONE);
                        FilterState conversationContact = conversation.getContact();
                        conversationContact.getClass();
                        ContactAccount contactUri = conversationContact.uri;
                        audioCall.setOnClickListener(new CallButtonListener(activity, conversation, contactUri, (byte) 0));
                        videoCall.setOnClickListener(new CallButtonListener(activity, conversation, contactUri, (byte) 1));
                    }
                }
                break;
            }
        }
    }

    @Override
    public final Object apply_2(Object obj) {
        // The result depends on type, and every type not listed below falls through to the
        // message-sending branch in default.
        switch (type) {
            // Asks the daemon to start a conversation for the account id in primary. An empty id
            // becomes an error result; otherwise the result subject and an InviteMembersTask callback are
            // enqueued on the daemon service's task queue under that account and conversation id.
            case 3: {
                DeviceAccount account = (DeviceAccount) obj;
                account.getClass();
                AppLog.debug("r5", "startConversation");
                String conversationId = JamiService.startConversation((String) primary);
                conversationId.getClass();
                SingleResult result;
                if (conversationId.length() == 0) {
                    result = SingleResult.error(
                            new IllegalStateException("Daemon failed to create conversation"));
                } else {
                    DaemonService dispatcher = (DaemonService) secondary;
                    String accountId = (String) primary;
                    ArrayList members = (ArrayList) tertiary;
                    InviteMembersTask callback = new InviteMembersTask(account, conversationId, members, accountId);
                    dispatcher.getClass();
                    accountId.getClass();
                    result = new SingleSubject2();
                    // The started check and the enqueueing happen under the daemon service's lock,
                    // the one its events are enqueued under, so the task cannot slip in after the
                    // daemon stopped and runs after the conversation events already received.
                    synchronized (dispatcher.lock) {
                        if (!dispatcher.isStarted) {
                            result = SingleResult.error(
                                    new IllegalStateException("Dispatcher is disposed"));
                        } else {
                            dispatcher.accountService.taskQueue.enqueue(accountId, conversationId,
                                    new CallableResultTask(result, callback, (byte) 4));
                        }
                    }
                }
                return result;
            }
            case 21: {
                // The Long argument is only null-checked; the returned text is the interaction's
                // timestamp formatted with the adapter's time format.
                Long dataTransferEvent2 = (Long) obj;
                MessageViewHolder holder5 = (MessageViewHolder) primary;
                MessageListAdapter chatViewHolder = (MessageListAdapter) secondary;
                Interaction interactionItem = (Interaction) tertiary;
                dataTransferEvent2.getClass();
                int formatMode = MessageFormatter.MODE;
                Context context3 = holder5.rootView.getContext();
                context3.getClass();
                return MessageFormatter.formatTime(context3, chatViewHolder.timeFormat,
                        interactionItem.getTimestamp());
            }
            case 23: {
                // The number becomes the message id in hex; for example, 255 becomes "ff".
                final long messageId2 = ((Number) obj).longValue();
                ConversationModel conversation = (ConversationModel) primary;
                final TextInteraction textInteraction =
                        new TextInteraction(null, conversation.accountId,
                                Long.toHexString(messageId2), conversation,
                                (String) secondary);
                // A conversation that is on screen gets the new message already marked as read.
                if (conversation.visible) {
                    textInteraction.read();
                }
                ConversationManager conversationManager = (ConversationManager) tertiary;
                // await blocks until the insert finishes, so the message is added to the in-memory
                // conversation only after it has been stored.
                conversationManager.conversationRepo.insert(conversation.accountId, conversation,
                        textInteraction).blockingAwait();
                conversation.addInteraction(textInteraction);
                return textInteraction;
            }
            case 24: {
                ConversationMode newProfile = (ConversationMode) obj;
                newProfile.getClass();
                ConversationMode profileType = ConversationMode.Legacy;
                ConversationModel conversation3 = (ConversationModel) primary;
                SubjectObservable newObservable;
                // Legacy conversations are followed through the contact's conversation updates,
                // mapped by ConversationLookup with the navigator and the string in tertiary. Any other mode
                // yields just the current conversation.
                if (newProfile == profileType) {
                    FilterState interactionRepository = conversation3.getContact();
                    interactionRepository.getClass();
                    Subscriptions gapRepository = interactionRepository.conversationUri;
                    ConversationLookup mapper = new ConversationLookup((Navigator2) secondary, (String) tertiary, (byte) 0);
                    gapRepository.getClass();
                    newObservable =
                            new SearchObservable(gapRepository, mapper, (byte) 1);
                } else {
                    newObservable = SubjectObservable.just(conversation3);
                }
                return newObservable;
            }
            case 25: {
                ((ConversationMode) obj).getClass();
                ConversationModel conversation2 = (ConversationModel) primary;
                // Group conversations are followed without their members' presence, and all
                // others with it.
                boolean withPresence = !conversation2.isGroup();
                final Navigator2 example2 = (Navigator2) secondary;
                final ConversationManager conversationManager1 = example2.conversationFacade;
                final DeviceAccount account3 = (DeviceAccount) tertiary;
                final io.reactivex.Observable eventListener =
                        conversationManager1.observeConversationChanges(account3, conversation2, withPresence)
                                .observeOn(
                                        example2.scheduler);
                // Results are delivered on the navigator's scheduler. Each emitted value goes to
                // OpenedConversationConsumer, with the shared no-op handlers for the error and the completion.
                return new ObservableDoOnEach(eventListener,
                        new OpenedConversationConsumer(example2, account3, (byte) 1),
                        io.reactivex.internal.functions.Functions.emptyConsumer(), RxDefaults.EMPTY_ACTION);
            }
            default: {
                // Sends the text in tertiary to the contact in secondary. The completable runs
                // DispatchTask3 with the service and the conversation as its final action, while
                // its other hooks are no-ops.
                ConversationModel element = (ConversationModel) obj;
                element.getClass();
                DRingService dataTransferEvent = (DRingService) primary;
                ConversationManager conversationManager2 = dataTransferEvent.getConversationFacade();
                ContactAccount accountId = (ContactAccount) secondary;
                String message = (String) tertiary;
                String facadeTag = ConversationManager.TAG;

                return new PeekCompletable(conversationManager2
                        .sendTextMessage(element, accountId, message, null),
                        RxDefaults.EMPTY_CONSUMER, RxDefaults.EMPTY_CONSUMER, new DispatchTask3(dataTransferEvent,
                        element, (byte) 12));
            }
        }
    }

    @Override
    public final void onError(Throwable e) {
        e.getClass();
        final SinkEntry sink = (SinkEntry) primary;
        if (sink != null) {
            final SinkRegistry context = (SinkRegistry) tertiary;
            context.getClass();
            context.sinks.remove(sink);
            context.sinksSubject.emit(context.sinks);
            primary = null;
        }
    }

    /**
     * Replacing a key detaches the old reference: its resource is set to null and it is cleared,
     * so the replaced entry no longer holds the resource.
     */
    public final synchronized void cacheEntry(CacheKey key, CachedResource resource) {
        final ResourceRef removed = new ResourceRef(key, resource, (ReferenceQueue) secondary);
        ResourceRef previous = (ResourceRef) ((HashMap) primary).put(key, removed);
        if (previous != null) {
            previous.resource = null;
            previous.clear();
        }
    }

    /**
     * Removes the entry's key from the map and, when the entry is cacheable and still holds a
     * resource, wraps that resource and hands it to the engine in tertiary.
     */
    public final void onEntryReleased(ResourceRef entry) {
        final ResourceHolder resource;
        synchronized (this) {
            ((HashMap) primary).remove(entry.key);
            if (!entry.cacheable) {
                return;
            }
            resource = entry.resource;
            if (resource == null) {
                return;
            }
        }
        // The released resource is handed back outside of the lock.
        final CachedResource released = new CachedResource(resource, true, false, entry.key,
                (ResourceEngine) tertiary);
        ((ResourceEngine) tertiary).onResourceReleased(entry.key, released);
    }

    /**
     * Returns each distinct data class whose entry accepts the given model class, keeping
     * registration order; for example, two entries with the same data class add it once.
     */
    public final synchronized ArrayList getHandledTypes(Class epoxyBuilderClass) {
        final ArrayList<Class<?>> result = new ArrayList<>();
        for (LoaderEntry current : (ArrayList<LoaderEntry>) primary) {
            if (!result.contains(current.dataClass) && current.modelClass.isAssignableFrom(epoxyBuilderClass)) {
                result.add(current.dataClass);
            }
        }
        return result;
    }

    /**
     * Builds a loader from every entry whose model and data classes accept the requested pair. One
     * match is returned as it is, and several are combined into a MultiLoader.
     */
    public final synchronized ModelLoader findModelLoader(Class model, Class dataClass) {
        try {
            ArrayList matchingFactories = new ArrayList<>();
            boolean anyMatchingEntries = false;
            for (LoaderEntry registeredModelLoader : (ArrayList<LoaderEntry>) primary) {
                // An entry already in the in-progress set is being built further up the call
                // stack, since factory.build receives this registry. It is skipped to avoid
                // endless recursion, but it is noted so the result is NO_LOADER rather than an
                // exception.
                if (((HashSet<LoaderEntry>) secondary)
                        .contains(registeredModelLoader)) {
                    anyMatchingEntries = true;
                    continue;
                }
                if (registeredModelLoader.modelClass.isAssignableFrom(model)
                        && registeredModelLoader.dataClass.isAssignableFrom(dataClass)) {
                    ((HashSet<LoaderEntry>) secondary).add(registeredModelLoader);
                    matchingFactories.add(registeredModelLoader.factory.createLoader(this::findModelLoader));
                    ((HashSet<LoaderEntry>) secondary)
                            .remove(registeredModelLoader);
                }
            }
            if (matchingFactories.size() > 1) {
                return new MultiLoader(matchingFactories,
                        (DeviceDetailsMapper) tertiary, (byte) 2);
            } else if (matchingFactories.size() == 1) {
                return (ModelLoader) matchingFactories.get(0);
            } else if (anyMatchingEntries) {
                return NO_LOADER;
            } else {
                throw new NoLoaderException("Failed to find any ModelLoaders for model: " + model
                        + " and data: " + dataClass);
            }
        } catch (Throwable t) {
            ((HashSet<LoaderEntry>) secondary).clear();
            throw t;
        }
    }

    /**
     * Like findModelLoader but matches on the model class alone. It returns every built loader, or
     * an empty list instead of throwing.
     */
    public final synchronized ArrayList getAllModelLoaders(Class modelClass) {
        try {
            ArrayList matchingModelLoaders = new ArrayList<>();
            for (LoaderEntry registeredModelLoader : (ArrayList<LoaderEntry>) primary) {

                if (!((HashSet<LoaderEntry>) secondary)
                        .contains(registeredModelLoader)
                        && registeredModelLoader.modelClass.isAssignableFrom(modelClass)) {
                    ((HashSet<LoaderEntry>) secondary)
                            .add(registeredModelLoader);
                    matchingModelLoaders.add(registeredModelLoader.factory.createLoader(this::findModelLoader));
                    ((HashSet<LoaderEntry>) secondary)
                            .remove(registeredModelLoader);
                }
            }
            return matchingModelLoaders;
        } catch (Throwable t) {
            ((HashSet<LoaderEntry>) secondary).clear();
            throw t;
        }
    }

    public final void loadModules(Bundle bundle) {
        // Bundle keys are class names, and a key counts only when its string value equals the
        // expected resource string; a null bundle does nothing.
        Set<Class<?>> moduleDescriptorClasses = (HashSet<Class<?>>) secondary;
        String expectedValue = ((Context) tertiary).getString(
                cx.ring.R.string.androidx_startup);
        if (bundle != null) {
            try {
                HashSet<Class<?>> unappliedModuleDescriptorClasses = new HashSet<>();
                for (String key : bundle.keySet()) {
                    if (!expectedValue.equals(bundle.getString(key, null))) {
                        continue;
                    }
                    Class<?> key2 = Class.forName(key);
                    // Classes that do not implement Initializer are skipped. Matches accumulate
                    // in secondary across calls, so later calls initialize earlier discoveries
                    // again, which the memo in primary turns into lookups.
                    if (androidx.startup.Initializer.class.isAssignableFrom(key2)) {
                        moduleDescriptorClasses.add(key2);
                    }
                }
                for (Class currentModuleDescriptorClass : moduleDescriptorClasses) {
                    // One visited set is shared by the whole pass and holds the chain currently
                    // being initialized, which is how cycles are detected.
                    initModule(currentModuleDescriptorClass,
                            unappliedModuleDescriptorClasses);
                }
            } catch (ClassNotFoundException e) {
                throw new CustomIllegalStateException(e, (byte) 12);
            }
        }
    }

    /**
     * Creates a module after its dependencies, memoizing each module by class in primary so every
     * class is created at most once per instance.
     */
    public final Object initModule(Class moduleClass, HashSet visited) {
        HashMap initializedModuleDescriptorMap = (HashMap) primary;
        boolean isTracing = androidx.tracing.Trace.isEnabled();
        Object module;
        try {
            if (isTracing) {
                androidx.tracing.Trace.beginSection(moduleClass.getSimpleName());
            }
            // A class already on the visited chain means a cycle. For example, if A depends on B
            // and B on A, initializing A reaches A again through B, and the error surfaces wrapped
            // in CustomIllegalStateException.
            if (visited.contains(moduleClass)) {
                throw new IllegalStateException(
                        "Cannot initialize " + moduleClass.getName() + ". Cycle detected.");
            }
            if (!initializedModuleDescriptorMap.containsKey(moduleClass)) {
                visited.add(moduleClass);
                try {
                    androidx.startup.Initializer instance =
                            (androidx.startup.Initializer) moduleClass.getDeclaredConstructor().newInstance();
                    // Dependencies are created before this module's create call, so create can
                    // rely on them being in the memo map.
                    List dependencies = instance.dependencies();

                    if (!dependencies.isEmpty()) {
                        for (Class dependency : (List<Class>) dependencies) {
                            if (!initializedModuleDescriptorMap.containsKey(dependency)) {
                                initModule(dependency, visited);
                            }
                        }
                    }
                    module = instance.create((Context) tertiary);
                    // The class leaves the visited chain only after success, so a later request
                    // for the same class finds it in the map instead of reporting a cycle.
                    visited.remove(moduleClass);
                    initializedModuleDescriptorMap.put(moduleClass, module);
                } catch (Throwable e) {
                    // Any failure, including a nested cycle error or a missing no-argument
                    // constructor, is rethrown wrapped, so one error may be wrapped once per level
                    // of nesting.
                    throw new CustomIllegalStateException(e, (byte) 12);
                }
            } else {
                module = initializedModuleDescriptorMap.get(moduleClass);
            }
        } finally {
            Trace.endSection();
        }
        return module;
    }

}
